/*
 * Checks that each contact card starts its intent on a MainActivity opened at the contact screen;
 * drawer position 19 is the Contact entry, as DrawerTest.fixedEntries asserts.
 */
package com.lornetro.wallx;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ContactTest extends FeedTestBase {

    /** Each contact card starts its intent: mail to the app's address, the three links viewed. */
    @Test
    public void cardsStartTheirIntents() throws Exception {
        MainActivity a = startMain(null);
        DrawerTest.click(19);
        a.findViewById(R.id.contact_email).performClick();
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{a.getString(R.string.app_email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The two arrays pair by index, card k with link k.
        int[] cards = {R.id.contact_gplus, R.id.contact_twitter, R.id.contact_facebook};
        int[] links = {R.string.app_gplus, R.string.app_twitter, R.string.app_facebook};
        for (int k = 0; k < 3; k++) {
            a.findViewById(cards[k]).performClick();
            // Each click is followed by exactly one read, since getNextStartedActivity takes the
            // oldest started intent off the queue.
            Intent i = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, i.getAction());
            assertEquals(Uri.parse(a.getString(links[k])), i.getData());
        }
    }
}
