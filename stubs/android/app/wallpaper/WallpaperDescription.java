package android.app.wallpaper;

/**
 * Stand-in for Android 16's (API 36) WallpaperDescription, which the SDK 35 framework lacks.
 * Robolectric 4.18.1's WallpaperManager shadow names it in its API 36 methods, so without it
 * WallpaperManager cannot even load under Robolectric on SDK 35. On a device the framework's own
 * class (API 36+) or none is used; nothing here calls it.
 */
public final class WallpaperDescription {
}
