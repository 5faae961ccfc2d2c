package android.app.wallpaper;

/**
 * Stand-in for Android 16's WallpaperDescription, which Robolectric 4.18.1's ShadowWallpaperManager
 * names in its methods: SDK 35's android-all lacks it, and without it WallpaperManager can't load.
 */
public final class WallpaperDescription {
}
