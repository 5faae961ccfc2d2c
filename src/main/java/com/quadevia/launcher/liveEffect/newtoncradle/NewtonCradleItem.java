/*
 * Describes a Newton's cradle effect for NewtonCradle. The picture paths and size scale come from
 * SettingData under the item's name, or, for a preview item, from the values passed to
 * setPicturePaths and setScale. A preview item's paths stay null until set, and the cradle then
 * draws plain balls.
 */
package com.quadevia.launcher.liveEffect.newtoncradle;

import android.content.Context;

import com.quadevia.launcher.liveEffect.LiveEffectItem;
import com.quadevia.launcher.setting.data.SettingData;

/**
 * A Newton's cradle of five balls; the balls show the effect's saved pictures when there are any.
 * A preview item holds its pictures and scale itself instead of reading the saved settings.
 */
public final class NewtonCradleItem extends LiveEffectItem {
    private final boolean isPreview;
    private String[] picturePaths;
    private float scale = 1;

    public NewtonCradleItem(boolean isPreview, String name, int image, int txt) {
        super(image, txt, name);
        this.isPreview = isPreview;
    }

    public void setPicturePaths(String[] paths) {
        picturePaths = paths;
    }

    public String[] getPicturePaths(Context context) {
        return isPreview ? picturePaths : SettingData.getPrefPictureEffectPicturePath(context, getName());
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /** Size setting 0 gives 0.8, 2 gives 1.2, others 1.0. */
    public float getScale(Context context) {
        if (isPreview) {
            return scale;
        }
        int size = SettingData.getPrefPictureEffectSize(context, getName());
        // A size setting of 2 gives 1.2, so the balls are a fifth larger than at 1.
        return size == 0 ? 0.8f : size == 2 ? 1.2f : 1.0f;
    }
}
