/*
 * Delayed task posted by HomeFragment: makes the activity's row1 and row2 views visible and plays
 * a one-second DropOut animation on each. It reaches the views through the fragment's activity, so
 * it must run only while the fragment is attached, which HomeFragment ensures by cancelling it in
 * onStop.
 */
package com.lornetro.wallx.fragment;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lornetro.wallx.R;

final class RowAnimationRunnable implements Runnable {
    final HomeFragment fragment;

    RowAnimationRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        View row1 = fragment.getActivity().findViewById(R.id.row1);
        View row2 = fragment.getActivity().findViewById(R.id.row2);
        row1.setVisibility(View.VISIBLE);
        row2.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.DropOut).duration(1000).playOn(row1);
        YoYo.with(Techniques.DropOut).duration(1000).playOn(row2);
    }
}
