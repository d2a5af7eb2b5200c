/*
 * Click handler for the home screen rate button: sets the "&t", "&ec", "&ea", "&el" and "&ev"
 * fields to event, ui_action, button_press, rate_review and null, hands the built value to the app
 * tracker, then opens the app_card1_link URI with ACTION_VIEW.
 */
package com.lornetro.wallx.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.c.a.a.a.ai;
import com.c.a.a.a.aj;
import com.c.a.a.a.aq;
import com.c.a.a.a.ay;
import com.lornetro.wallx.R;
import com.lornetro.wallx.ThemeApp;

final class RateClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    RateClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        //Sends a rate/review event to analytics.
        ay tracker = ThemeApp.getTracker();
        ai.a().a(aj.CONSTRUCT_EVENT);
        aq hitBuilder = new aq();

        {
            hitBuilder.a("&t", "event");
            hitBuilder.a("&ec", "ui_action");
            hitBuilder.a("&ea", "button_press");
            hitBuilder.a("&el", "rate_review");
            hitBuilder.a("&ev", null);
        }

        // The tracker call comes before startActivity, so it is made even when the link cannot be
        // opened.
        tracker.a(hitBuilder.a());

        Intent intentTemp = new Intent(Intent.ACTION_VIEW);
        intentTemp.setData(Uri.parse(fragment.getString(R.string.app_card1_link)));
        try {
            fragment.startActivity(intentTemp);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(fragment.getActivity(), "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
        }
    }
}
