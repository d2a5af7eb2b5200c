/*
 * Drives LauncherActivity through three outcomes: a successful feed load that hands off to
 * MainActivity, no active network, and a failed load followed by a retry. Each test builds the
 * activity with launch. It then waits with settle either for a started activity or for the retry
 * button. assertRetryShown checks the failure state shared by two of the tests. The stub feed is
 * toggled with feedDown and feedUp, and static repository fields are reset, so the tests depend on
 * that shared state.
 */
package com.lornetro.wallx;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.lornetro.wallx.wallpaper.WallpaperRepository;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class LauncherTest extends FeedTestBase {

    /**
     * Runs the full Robolectric setup lifecycle with an intent that carries only the given action,
     * so a test can check that the action is passed on.
     */
    static LauncherActivity launch(String action) {
        return Robolectric.buildActivity(LauncherActivity.class, new Intent(action)).setup().get();
    }

    static void assertRetryShown(LauncherActivity a) {
        assertEquals(View.VISIBLE, a.findViewById(R.id.text_retry).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.button_retry).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.progressSpinner).getVisibility());
        // getNextStartedActivity also consumes the intent, and a null result confirms that the
        // failure started nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** The feed fills the repository and MainActivity starts with SET_WALLPAPER passed on. */
    @Test
    public void loadsTheFeedAndStartsMain() throws Exception {
        // Clears the static lists first, so the size checks below prove this launch loaded them
        // rather than an earlier test.
        WallpaperRepository.groups = WallpaperRepository.cards = null;
        LauncherActivity a = launch(Intent.ACTION_SET_WALLPAPER);
        settle(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.ACTION_SET_WALLPAPER, main.getAction());
        assertEquals(16, WallpaperRepository.groups.size());
        assertEquals(16, WallpaperRepository.cards.size());
    }

    /** Without a network only the retry controls show. */
    @Test
    public void noNetworkShowsRetry() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertRetryShown(launch(Intent.ACTION_MAIN));
    }

    /** A failed load shows retry; retry with the server back starts MainActivity. */
    @Test
    public void failedLoadRetries() throws Exception {
        feedDown();
        LauncherActivity a = launch(Intent.ACTION_MAIN);
        View retry = a.findViewById(R.id.button_retry);
        settle(() -> retry.getVisibility() == View.VISIBLE);
        assertRetryShown(a);
        feedUp();
        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());
        settle(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
