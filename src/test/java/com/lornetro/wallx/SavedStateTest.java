/*
 * Checks that MainActivity can rebuild its screen without the feed. It does so once from its
 * saved-instance bundle after recreate, and for SET_WALLPAPER both from the network and from the
 * request cache.
 */
package com.lornetro.wallx;

import android.content.Intent;

import com.lornetro.wallx.fragment.HomeFragment;
import com.lornetro.wallx.fragment.WallpaperListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;

public class SavedStateTest extends FeedTestBase {

    /** With the server down and no cache, a recreated MainActivity rebuilds the drawer from its bundle. */
    @Test
    public void recreateRebuildsTheDrawerFromTheBundle() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> MainActivity.drawerList.getCount() > 0);
        feedDown();
        // Stopping the server and also clearing the request queue's cache leaves the saved bundle
        // as the only source for the drawer.
        ThemeApp.getInstance().requestQueue.getCache().clear();
        MainActivity old = c.get();
        c.recreate();
        settle(() -> true);
        assertNotSame(old, c.get());
        assertEquals(22, MainActivity.drawerList.getCount());
        assertTrue(c.get().fragmentManager.findFragmentByTag("HomeFrag") instanceof HomeFragment);
    }

    /** SET_WALLPAPER opens the first group, from the network and from the cache. */
    @Test
    public void setWallpaperOpensTheFirstGroup() throws Exception {
        for (int i = 0; i < 2; i++) {
            MainActivity a = startMain(Intent.ACTION_SET_WALLPAPER);
            assertTrue(a.fragmentManager.findFragmentByTag("wallpaper") instanceof WallpaperListFragment);
            assertEquals("Nature", MainActivity.toolbar.getTitle().toString());
            // The server goes down only after the first pass, so the second start must open the
            // first group from the cache.
            if (i == 0) feedDown();
        }
    }
}
