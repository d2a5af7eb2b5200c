/*
 * Home screen fragment: inflates fragment_home, colours its card background for the theme, wires
 * the floating button to open the drawer and button1 to the rate link, and on each start schedules
 * RowAnimationRunnable to reveal two rows after 500 ms. The handler and runnable fields are shared
 * between onStart, which posts, and onStop and onDestroy, which cancel, so the animation cannot
 * run after the fragment has stopped.
 */
package com.lornetro.wallx.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.c.a.a.a.aq;
import com.lornetro.wallx.MainActivity;
import com.lornetro.wallx.R;
import com.lornetro.wallx.ThemeApp;
import com.lornetro.wallx.preferences.ThemeUtils;
import com.melnykov.fab.FloatingActionButton;

public final class HomeFragment extends Fragment {
    Handler handler;
    Runnable animationRunnable;

    @Override
    public final void onStart() {
        super.onStart();
        ThemeApp.getTracker().a(aq.b().a("&cd", "HomeFrag").a());
        // A new Handler is made on each start on the main thread, so the runnable runs on the UI
        // thread; the previous one was already cancelled in onStop.
        handler = new Handler();
        handler.postDelayed(animationRunnable = new RowAnimationRunnable(this), 500);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed without ever having started, when handler was
        // never set.
        if (handler != null) handler.removeCallbacks(animationRunnable);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (handler != null) handler.removeCallbacks(animationRunnable);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MainActivity.toolbar.setTitle("Home");
        View backView = getActivity().findViewById(R.id.card_back);

        // Theme 0 is light and anything else dark; the same call also sets the activity's theme.
        final int theme = ThemeUtils.applyThemeMode(getActivity());
        if (theme == 0) {
            backView.setBackgroundColor(getResources().getColor(R.color.cardview_light_background));
        } else {
            backView.setBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
        }

        final FloatingActionButton fab1 = (FloatingActionButton) getActivity().findViewById(R.id.fab1);
        fab1.setOnClickListener(new HomeFabClickListener(this));

        final Button button = (Button) getActivity().findViewById(R.id.button1);
        button.setOnClickListener(new RateClickListener(this));
    }
}
