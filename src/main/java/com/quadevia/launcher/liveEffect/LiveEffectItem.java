/*
 * Value holder for one live effect: image and text resource ids, a name used as its lookup key,
 * and a frame value that starts at 40.
 */
package com.quadevia.launcher.liveEffect;

public class LiveEffectItem {
    private int imageID;
    private int textID;
    private String name;
    private int frame = 40;

    public LiveEffectItem(int image, int txt, String name) {
        imageID = image;
        textID = txt;
        this.name = name;
    }

    public int getFrame() {
        return frame;
    }

    /**
     * Values of zero or below are ignored, so frame stays positive; on a new item, setFrame(-5)
     * leaves 40.
     */
    public final void setFrame(int val) {
        if (val > 0) {
            frame = val;
        }
    }

    public final int getImageID() {
        return imageID;
    }

    public final String getName() {
        return name;
    }

    public final int getTextID() {
        return textID;
    }
}
