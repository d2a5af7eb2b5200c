package com.lornetro.wallx.preferences;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.lornetro.wallx.R;

/**
 * Theme utilities
 */
public final class ThemeUtils {

    /**
     * Holds the last value read by applyTheme or applyThemeMode. Each call overwrites it.
     */
    private static int currentTheme;

    /**
     * Preference Name
     */
    private static String themeKey = "app_theme";

    /**
     * Preference name
     */
    private static String prefsName = "my_prefs";

    /**
     * Get the current theme
     *
     * @param context Context
     * @return theme value
     */
    public static int getTheme(Context context) {
        // Returns 0 when nothing has been saved yet, so the light theme is the default.
        return getPrefs(context).getInt(themeKey, 0);
    }

    /**
     * Saves the selected theme
     *
     * @param context application context
     * @param theme   theme value
     */
    public static void saveTheme(Activity context, int theme) {
        getPrefs(context).edit().putInt(themeKey, theme).apply();
    }

    private static SharedPreferences getPrefs(Context context) {
        // Uses the same "my_prefs" file as PrefsHelper, so keys in both classes share one
        // namespace.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Applies the saved theme and stores its mode in {@link ThemeMode}
     *
     * @param context context
     */
    public static void applyTheme(Context context) {
        currentTheme = getTheme(context);
        // Any nonzero value selects the dark theme here, not just 1.
        if (currentTheme == 0) {
            context.setTheme(R.style.AppTheme);
            ThemeMode.mode = 0;
        } else {
            context.setTheme(R.style.AppThemeDark);
            ThemeMode.mode = 1;
        }
    }

    /**
     * Applies the current app theme
     *
     * @param context context
     * @return theme mode
     */
    public static int applyThemeMode(Context context) {
        // Unlike applyTheme, this does not update ThemeMode.mode.
        currentTheme = getTheme(context);
        switch (currentTheme) {
            case 0:
                context.setTheme(R.style.AppTheme);
                return 0;
            case 1:
                context.setTheme(R.style.AppThemeDark);
                return 1;
            // Unknown stored values fall back to light here, while applyTheme treats them as dark.
            default:
                context.setTheme(R.style.AppTheme);
                return 0;
        }
    }
}
