/*
 * An immutable holder read through getters. getResourcesIDs returns the stored array itself, which
 * can be null, as it is for the helper's "none" entry.
 */
package com.quadevia.launcher.fingerslideanim;

/** One finger trail: its name, preview image, particle bitmaps and motion style (1 to 8). */
public class MagicFingerItem {
    private final String name;
    private final int imageID;
    private final int[] resourcesIDs;
    /**
     * A plain number passed through; this class does no range check on it.
     */
    private final int style;

    public MagicFingerItem(String name, int imageID, int[] resourcesIDs, int style) {
        this.name = name;
        this.imageID = imageID;
        this.resourcesIDs = resourcesIDs;
        this.style = style;
    }

    public String getName() {
        return name;
    }

    public int getImageID() {
        return imageID;
    }

    public int[] getResourcesIDs() {
        return resourcesIDs;
    }

    public int getStyle() {
        return style;
    }
}
