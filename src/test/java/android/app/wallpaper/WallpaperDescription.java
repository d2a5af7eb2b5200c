/** Test-only: the API 36 class that Robolectric 4.18.1's ShadowWallpaperManager names; android-all 15 lacks it. */
package android.app.wallpaper;

public final class WallpaperDescription {
}
