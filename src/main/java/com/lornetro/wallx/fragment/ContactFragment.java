/*
 * Contact screen fragment: inflates fragment_contact, passes a tracker value in onStart, and in
 * onActivityCreated sets the toolbar title, colours four card backgrounds for the light or dark
 * theme, and gives each of the four contact cards its own click listener bound to this fragment.
 * Views are looked up on the host activity rather than on the fragment's view, so the fragment's
 * layout must already be in the activity's hierarchy when onActivityCreated runs.
 */
package com.lornetro.wallx.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.c.a.a.a.aq;
import com.lornetro.wallx.MainActivity;
import com.lornetro.wallx.R;
import com.lornetro.wallx.ThemeApp;
import com.lornetro.wallx.preferences.ThemeUtils;

public final class ContactFragment extends Fragment {
    final String tag = "ContactFrag";
    public CardView contactCard;

    @Override
    public final void onStart() {
        super.onStart();
        // The value handed to the tracker carries "ContactFrag" under the "&cd" key; this runs on
        // every start, so returning to the screen passes it again.
        ThemeApp.getTracker().a(aq.b().a("&cd", "ContactFrag").a());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact, container, false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MainActivity.toolbar.setTitle("Contact");

        View back1 = getActivity().findViewById(R.id.card1_back);
        View back2 = getActivity().findViewById(R.id.card2_back);
        View back3 = getActivity().findViewById(R.id.card3_back);
        View back4 = getActivity().findViewById(R.id.card4_back);

        // applyThemeMode also calls setTheme on the activity; it returns 1 only for a saved theme
        // of 1, and any other stored value falls back to 0, the light colour.
        int theme = ThemeUtils.applyThemeMode(getActivity());
        if (theme == 0) {
            back1.setBackgroundColor(getResources().getColor(R.color.cardview_light_background));
            back2.setBackgroundColor(getResources().getColor(R.color.cardview_light_background));
            back3.setBackgroundColor(getResources().getColor(R.color.cardview_light_background));
            back4.setBackgroundColor(getResources().getColor(R.color.cardview_light_background));
        } else {
            back1.setBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
            back2.setBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
            back3.setBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
            back4.setBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
        }

        // contactCard is reused for all four lookups, so after this method it refers to the
        // contact_facebook card; each listener keeps its own reference to the fragment instead.
        contactCard = (CardView) getActivity().findViewById(R.id.contact_email);
        contactCard.setOnClickListener(new ContactEmailListener(this));

        contactCard = (CardView) getActivity().findViewById(R.id.contact_gplus);
        contactCard.setOnClickListener(new ContactGooglePlusListener(this));

        contactCard = (CardView) getActivity().findViewById(R.id.contact_twitter);
        contactCard.setOnClickListener(new ContactTwitterListener(this));

        contactCard = (CardView) getActivity().findViewById(R.id.contact_facebook);
        contactCard.setOnClickListener(new ContactFacebookListener(this));
    }
}
