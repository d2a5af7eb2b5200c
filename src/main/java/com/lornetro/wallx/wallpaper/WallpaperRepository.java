package com.lornetro.wallx.wallpaper;

import java.util.ArrayList;

/**
 * The feed as loaded by LauncherActivity: the wallpaper groups and one card per group. Both stay
 * null until a load succeeds.
 */
public final class WallpaperRepository {
    public static ArrayList groups;
    public static ArrayList cards;
}
