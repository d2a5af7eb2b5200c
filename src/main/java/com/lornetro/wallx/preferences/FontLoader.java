package com.lornetro.wallx.preferences;

import android.content.Context;
import android.graphics.Typeface;

import com.crashlytics.android.Crashlytics;

import java.lang.reflect.Field;

/**
 * Font utilities
 */
public final class FontLoader {

    /**
     * Makes a font from the assets stand for one of the framework's default typefaces, so every
     * view that uses that default draws with the font.
     *
     * @param context           application context
     * @param typefaceFieldName name of the static Typeface field to replace, such as DEFAULT,
     *                          DEFAULT_BOLD, MONOSPACE, SANS_SERIF or SERIF
     * @param assetFile         font file in the assets folder, such as Roboto-Light.ttf
     */
    public static void loadFont(Context context, String typefaceFieldName, String assetFile) {
        // A missing asset, an unknown field name or a field that cannot be written is reported
        // and leaves the framework's typeface as it was.
        try {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), assetFile);
            Field field = Typeface.class.getDeclaredField(typefaceFieldName);
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
