/*
 * Holds the settings for a user-picture particle effect: count, scale, edge type, random-picture
 * mode and picture paths. In preview mode the getters return the values set through the setters.
 * Otherwise they read the effect's saved settings, keyed by its name, from the default
 * SharedPreferences or through SettingData.
 */
package com.quadevia.launcher.liveEffect.particle;

import android.content.Context;
import android.preference.PreferenceManager;

import com.quadevia.launcher.liveEffect.LiveEffectItem;
import com.quadevia.launcher.setting.data.SettingData;

/**
 * 自定义图片粒子
 */
public final class PictureParticleItem extends LiveEffectItem {

    private int count; // 个数

    private float scale; // 大小
    private int edgeType; // 边缘类型
    private String[] picturePaths; // 路径
    /**
     * Decides for every getter between the in-memory values and the saved settings; it is fixed at
     * construction.
     */
    private boolean isPreview; // 是否预览
    private boolean isRandomPicture;

    public PictureParticleItem(int id, int imgId, int count, boolean inPreview, String name) {
        super(id, imgId, name);
        isRandomPicture = false;

        this.count = count;
        this.isPreview = inPreview;
    }

    public final int getCount() {
        return count;
    }

    public final boolean isRandomPicture(Context context) {
        // Outside preview, a stored picture number of -1 marks random pictures; a missing entry
        // reads as 0, which does not.
        if (isPreview) {
            return isRandomPicture;
        } else {
            String effectName = getName();
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getInt("pref_picture_effect_picture_number_" + effectName, 0) == -1;
        }
    }

    public final void setRandomPicture() {
        this.isRandomPicture = true;
    }

    public final float getScale(Context context) {
        if (isPreview) {
            // In preview this is 0 until setScale is called.
            return scale;
        } else {
            int size = SettingData.getPrefPictureEffectSize(context, getName());
            // Maps the stored size index: 0 gives 0.8, 2 gives 1.2 and anything else 1.0.
            return size == 0 ? 0.8f : size == 2 ? 1.2f : 1.0f;
        }
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    public final int getEdgeType(Context context) {
        if (isPreview) {
            return edgeType;
        } else {
            // The edge type is 0 when nothing has been saved.
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getInt("pref_picture_effect_edge_" + getName(), 0);
        }
    }

    public final void setEdgeType(int type) {
        this.edgeType = type;
    }

    public final void setPicturePaths(String[] paths) {
        this.picturePaths = paths;
    }

    public final String[] getPicturePaths(Context context) {
        if (isPreview) {
            // In preview this is the array given to setPicturePaths, or null if none was set.
            return picturePaths;
        } else {
            return SettingData.getPrefPictureEffectPicturePath(context, getName());
        }
    }
}
