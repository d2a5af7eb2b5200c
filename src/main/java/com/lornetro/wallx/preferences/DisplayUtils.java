package com.lornetro.wallx.preferences;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Display density and screen size utilities
 */
public final class DisplayUtils {

    /**
     * Gets the DPI of the device
     * @param context The application context
     * @return The density name from ldpi to xxxhdpi depending on the device
     */
    public static String getDensityName(Context context) {
        // Thresholds are checked from the highest down. A density of 2.625 is below 3.0 and is
        // reported as xhdpi.
        float density = context.getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            return "xxxhdpi";
        }
        if (density >= 3.0) {
            return "xxhdpi";
        }
        if (density >= 2.0) {
            return "xhdpi";
        }
        if (density >= 1.5) {
            return "hdpi";
        }
        if (density >= 1.0) {
            return "mdpi";
        }
        // Anything below 1.0, such as 0.75, is reported as ldpi.
        return "ldpi";
    }

    /**
     * Gets the Screen Size of the device
     * @param context The application context
     * @return the screen size name
     */
    public static String getScreenSizeName(Context context) {
        // The mask keeps only the size bits of screenLayout.
        int screenLayout = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        switch (screenLayout) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return "small";
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return "normal";
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return "large";
            // 4 is the value of Configuration.SCREENLAYOUT_SIZE_XLARGE.
            case 4:
                return "xlarge";
            // An undefined size and any unmatched value end up here.
            default:
                return "undefined";
        }
    }
}
