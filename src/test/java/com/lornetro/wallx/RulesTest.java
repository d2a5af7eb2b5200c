/*
 * Checks standalone rules under Robolectric without the feed base: size formatting, density and
 * screen-size names under changed resource qualifiers, and how the two theme helpers resolve an
 * unknown stored theme.
 */
package com.lornetro.wallx;

import android.content.Context;

import com.lornetro.wallx.fragment.SettingsFragment;
import com.lornetro.wallx.preferences.DisplayUtils;
import com.lornetro.wallx.preferences.ThemeMode;
import com.lornetro.wallx.preferences.ThemeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.RuntimeEnvironment.setQualifiers;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /** Sizes in 1000-based units with one decimal, bytes below 1000. */
    @Test
    public void formatSize() {
        assertEquals("999 B", SettingsFragment.formatSize(999));
        assertEquals("1.0 kB", SettingsFragment.formatSize(1000));
        assertEquals("1.5 kB", SettingsFragment.formatSize(1500));
        // Worked through: 1500 / 1000 gives 1.5 kB, and 2500000 / 1000 / 1000 gives 2.5 MB.
        assertEquals("2.5 MB", SettingsFragment.formatSize(2500000));
    }

    /** Density and screen size names follow the configuration. */
    @Test
    public void displayNames() {
        String[] q = {"ldpi", "mdpi", "hdpi", "xhdpi", "xxhdpi", "xxxhdpi"};
        for (String d : q) {
            // setQualifiers reconfigures the running application, so each getApplication call sees
            // the new density.
            setQualifiers(d);
            assertEquals(d, DisplayUtils.getDensityName(getApplication()));
        }
        for (String s : new String[]{"small", "normal", "large", "xlarge"}) {
            setQualifiers(s);
            assertEquals(s, DisplayUtils.getScreenSizeName(getApplication()));
        }
    }

    /** An unknown stored theme is dark for applyTheme but light for applyThemeMode. */
    @Test
    public void unknownTheme() {
        Context c = getApplication();
        // commit writes synchronously, so both helpers read the value 5 at once.
        c.getSharedPreferences("my_prefs", 0).edit().putInt("app_theme", 5).commit();
        // Resets the static mode first, so a later value of 1 can only come from applyTheme.
        ThemeMode.mode = 0;
        ThemeUtils.applyTheme(c);
        assertEquals(1, ThemeMode.mode);
        assertEquals(0, ThemeUtils.applyThemeMode(c));
    }
}
