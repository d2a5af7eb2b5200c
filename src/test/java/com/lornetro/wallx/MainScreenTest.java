/*
 * Covers how MainActivity fills its drawer: from the network, from a fresh cache, and through
 * RetryFragment after a failed load. It also covers the no-connection dialog, the changelog dialog
 * and the build-number rule behind it. failingStart is the shared path for a failed load: it waits
 * for the fragment tagged retry and asserts the drawer stayed empty. The tests rely on the static
 * drawerList and on cache and preference state carried between startMain calls within one test.
 */
package com.lornetro.wallx;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.lornetro.wallx.fragment.HomeFragment;
import com.lornetro.wallx.fragment.RetryFragment;
import com.lornetro.wallx.preferences.BuildNumberChecker;
import com.lornetro.wallx.preferences.PrefsHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends FeedTestBase {

    static MainActivity failingStart() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // settle polls for the retry fragment because the load result arrives after setup returns.
        settle(() -> a.fragmentManager.findFragmentByTag("retry") != null);
        assertTrue(a.fragmentManager.findFragmentByTag("retry") instanceof RetryFragment);
        assertEquals(0, MainActivity.drawerList.getCount());
        return a;
    }

    @Test
    public void fillsTheDrawerFromTheNetworkAndShowsHome() throws Exception {
        MainActivity activity = startMain(null);
        // 22 drawer rows and 16 groups are the counts the stub feed is expected to yield.
        assertEquals(22, MainActivity.drawerList.getCount());
        assertEquals(16, activity.wallGroups.size());
        assertTrue(activity.fragmentManager.findFragmentByTag("HomeFrag") instanceof HomeFragment);
    }

    /** Inside the reload window the cached feed fills the drawer; a stale timer goes to the network. */
    @Test
    public void freshCacheIsUsedAndStaleCacheReloads() throws Exception {
        startMain(null);
        // With the server down, the second start can only succeed from what the first start
        // cached.
        feedDown();
        MainActivity a = startMain(null);
        assertEquals(22, MainActivity.drawerList.getCount());
        assertTrue(a.fragmentManager.findFragmentByTag("HomeFrag") instanceof HomeFragment);
        // Moves the stored timer back past the js_reload interval plus one extra second, so the
        // next start treats the cache as stale and, with the server still down, must end in
        // RetryFragment.
        PrefsHelper.setTimer(a, System.currentTimeMillis()
                - a.getResources().getInteger(R.integer.js_reload) - 1000);
        failingStart();
    }

    /** A failed load shows RetryFragment; its button loads again once the server is back. */
    @Test
    public void loadErrorRetries() throws Exception {
        feedDown();
        MainActivity a = failingStart();
        feedUp();
        a.findViewById(R.id.button_retry).performClick();
        settle(() -> MainActivity.drawerList.getCount() > 0);
        assertEquals(22, MainActivity.drawerList.getCount());
        assertTrue(a.fragmentManager.findFragmentByTag("HomeFrag") instanceof HomeFragment);
    }

    /** With no connection the dialog's OK closes the app. */
    @Test
    public void noConnectionDialogFinishes() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.noconnection), shadowOf(d).getTitle().toString());
        // Showing the dialog alone must not finish the activity; only its positive button does,
        // once the looper runs the click's work.
        assertFalse(a.isFinishing());
        d.getButton(BUTTON_POSITIVE).performClick();
        shadowOf(a.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    /** The first start shows the changelog (with its WebView); the next start does not. */
    @Test
    public void changelogOnlyAfterANewerBuild() throws Exception {
        startMain(null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.changelog),
                shadowOf(d).getTitle().toString());
        assertNotNull(d.findViewById(R.id.webview));
        startMain(null);
        // assertSame shows that the second start created no new dialog, because the stored build
        // number already matches.
        assertSame(d, ShadowAlertDialog.getLatestAlertDialog());
    }

    /** A newer installed build is stored and reported as 0; the same build gives 1. */
    @Test
    public void buildNumberRule() {
        Context c = RuntimeEnvironment.getApplication();
        SharedPreferences p = c.getSharedPreferences("builds", 0);
        // The first call, on empty preferences, stores the installed build (expected to be 2 here)
        // and returns 0. The repeat call returns 1 because the stored and installed builds now
        // match.
        assertEquals(0, BuildNumberChecker.updateBuildNumber(c, p));
        assertEquals(2, p.getInt("Build Number", 0));
        assertEquals(1, BuildNumberChecker.updateBuildNumber(c, p));
    }
}
