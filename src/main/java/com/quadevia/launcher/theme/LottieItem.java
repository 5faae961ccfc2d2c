/*
 * Plain data holder pairing a json string with an image assets folder name.
 */
package com.quadevia.launcher.theme;

public final class LottieItem {
    public String imageAssetsFolder;
    public String json;
}
