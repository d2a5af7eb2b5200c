package com.lornetro.wallx.preferences;

/**
 * Quick reference class for checking theme mode.
 */
public final class ThemeMode {
    /**
     * Set by ThemeUtils.applyTheme: 0 for light, 1 for dark.
     */
    public static int mode;
}
