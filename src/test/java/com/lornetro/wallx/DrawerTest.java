/*
 * Drives MainActivity's static drawer list by position and checks where each entry leads: position
 * 3 opens the group at index 2, and positions 17 to 21 are Settings, Muzei settings, Contact, the
 * G+ link and the changelog dialog.
 */
package com.lornetro.wallx;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;

import com.lornetro.wallx.fragment.ContactFragment;
import com.lornetro.wallx.fragment.HomeFragment;
import com.lornetro.wallx.fragment.SettingsFragment;
import com.lornetro.wallx.fragment.WallpaperListFragment;
import com.lornetro.wallx.muzei.MuzeiSettings;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class DrawerTest extends FeedTestBase {

    /**
     * With a supplier that is already true, settle skips its waiting loop, so each click is
     * followed by a single idle of the main looper with no sleep.
     */
    static void click(int position) throws Exception {
        MainActivity.drawerList.performItemClick(null, position, position);
        settle(() -> true);
    }

    /** A category opens its group's wallpapers under its name and closes the drawer; back returns Home. */
    @Test
    public void categoryThenBackToHome() throws Exception {
        MainActivity a = startMain(null);
        MainActivity.drawerLayout.openDrawer(Gravity.START);
        click(3);
        WallpaperListFragment f = (WallpaperListFragment) a.fragmentManager.findFragmentByTag("wallpaper");
        // WallpaperItem has no equals of its own, so the lists compare equal only when the
        // argument holds the same item objects as the group.
        assertEquals(a.wallGroups.get(2).items, f.getArguments().getSerializable("WallpaperFrag_data"));
        assertEquals(a.wallGroups.get(2).name, MainActivity.toolbar.getTitle().toString());
        assertFalse(MainActivity.drawerLayout.isDrawerOpen(Gravity.START));
        // The title is read only after settle idles the looper once more.
        a.onBackPressed();
        settle(() -> true);
        assertEquals("Home", MainActivity.toolbar.getTitle().toString());
        assertTrue(a.fragmentManager.findFragmentByTag("HomeFrag") instanceof HomeFragment);
    }

    /** The fixed entries: Settings, Muzei settings, Contact, G+ link and the changelog dialog. */
    @Test
    public void fixedEntries() throws Exception {
        MainActivity a = startMain(null);
        click(17);
        assertTrue(a.fragmentManager.findFragmentByTag("settings") instanceof SettingsFragment);
        assertEquals("Settings", MainActivity.toolbar.getTitle().toString());
        click(18);
        assertEquals(MuzeiSettings.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(19);
        assertTrue(a.fragmentManager.findFragmentByTag("contact") instanceof ContactFragment);
        click(20);
        Intent g = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, g.getAction());
        assertEquals(Uri.parse(a.getString(R.string.app_gplus)), g.getData());
        // The dialog shown before the click is kept so that assertNotSame proves position 21
        // opened a new one, not an earlier dialog that is still the latest.
        Dialog before = ShadowDialog.getLatestDialog();
        click(21);
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotSame(before, d);
        assertTrue(d.isShowing());
        assertEquals("Changelog", shadowOf(d).getTitle().toString());
    }
}
