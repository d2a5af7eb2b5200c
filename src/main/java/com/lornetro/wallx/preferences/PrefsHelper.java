package com.lornetro.wallx.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preference utilities
 */
public final class PrefsHelper {

    /**
     * Preference Name
     */
    private static String columnsKey = "number_columns";

    /**
     * Preference Name
     */
    private static String licenseKey = "license_check";

    /**
     * Preference name
     */
    private static String drawerOverlayKey = "drawer_overlay";

    /**
     * Preference name
     */
    private static String removeAppKey = "remove_app";

    /**
     * Preference name
     */
    private static String timerKey = "timer";

    /**
     * Whether this is the first run of app
     */
    private static String firstRunKey = "first_run";

    /**
     * Default for isFirstRun, so a fresh install reads as a first run until setFirstRun stores
     * false.
     */
    public static final Boolean DEFAULT_FIRST_RUN = true;

    /**
     * Preference name
     */
    private static String prefsName = "my_prefs";

    /**
     * Get the current column value
     *
     * @param context Context
     * @return column value
     */
    public static int getColumns(Context context) {
        // Defaults to 2 columns when nothing is stored. WallpaperListFragment maps stored 1 and 2
        // to dialog indices 0 and 1.
        return getPrefs(context).getInt(columnsKey, 2);
    }

    /**
     * Sets the column preference to a specific value
     *
     * @param context application context
     * @param value   number of columns
     */
    public static void setColumns(Context context, int value) {
        getPrefs(context).edit().putInt(columnsKey, value).apply();
    }

    /**
     * @param context application context
     * @return the app's private shared preferences
     */
    private static SharedPreferences getPrefs(Context context) {
        // Same "my_prefs" file as ThemeUtils, so keys in both classes must not collide.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Checks the license
     *
     * @param context Application context
     * @return license check status
     */
    public static Boolean getLicenseCheck(Context context) {
        // Reads false until setLicenseCheck has stored a value.
        return getPrefs(context).getBoolean(licenseKey, false);
    }

    /**
     * Sets the license preference to a specific value
     *
     * @param context   application context
     * @param isLicense license check status
     */
    public static void setLicenseCheck(Context context, Boolean isLicense) {
        // isLicense is unboxed here, so passing null throws NullPointerException.
        getPrefs(context).edit().putBoolean(licenseKey, isLicense).apply();
    }

    /**
     * Returns whether it's the first run of the app
     *
     * @param context application context
     * @return first run value
     */
    public static Boolean isFirstRun(Context context) {
        // The Boolean default is unboxed for getBoolean and the result is boxed again.
        return getPrefs(context).getBoolean(firstRunKey, DEFAULT_FIRST_RUN);
    }

    /**
     * Sets first run
     *
     * @param context  application context
     * @param firstRun value of firstrun
     */
    public static void setFirstRun(Context context, Boolean firstRun) {
        // firstRun is unboxed here, so passing null throws NullPointerException.
        getPrefs(context).edit().putBoolean(firstRunKey, firstRun).apply();
    }

    /**
     * Key for refresh timer
     *
     * @param context application context
     * @return refresh value, 86400000 by default
     */
    public static Long getTimer(Context context) {
        // 86400000 ms is 24 hours. The stored long is returned boxed as a Long.
        return getPrefs(context).getLong(timerKey, 86400000);
    }

    /**
     * Sets refresh timer to a new value
     *
     * @param context application context
     * @param time    new time in milliseconds
     */
    public static void setTimer(Context context, long time) {
        // Expected in milliseconds, matching the 24-hour default of 86400000.
        getPrefs(context).edit().putLong(timerKey, time).apply();
    }
}
