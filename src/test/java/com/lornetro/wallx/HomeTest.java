/*
 * Starts MainActivity through the shared base and checks, in one pass, that the home screen hit is
 * recorded, that the floating button opens the start drawer, and that the rate button both records
 * an event and launches a view intent.
 */
package com.lornetro.wallx;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends FeedTestBase {

    /** The FAB opens the drawer; rate sends its event and opens the store; the screen hit is sent. */
    @Test
    public void fabRateAndScreenHit() throws Exception {
        MainActivity a = startMain(null);
        assertTrue(ThemeApp.getTracker().sent.stream().anyMatch(h -> "HomeFrag".equals(h.get("&cd"))));
        a.findViewById(R.id.fab1).performClick();
        assertTrue(MainActivity.drawerLayout.isDrawerOpen(Gravity.START));
        a.findViewById(R.id.button1).performClick();
        // The rate event is read as the last recorded hit, so it must be the newest thing tracked
        // after the click.
        Map<String, String> hit = ThemeApp.getTracker().sent.get(ThemeApp.getTracker().sent.size() - 1);
        assertEquals("event", hit.get("&t"));
        assertEquals("rate_review", hit.get("&el"));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(Uri.parse(a.getString(R.string.app_card1_link)), i.getData());
    }
}
