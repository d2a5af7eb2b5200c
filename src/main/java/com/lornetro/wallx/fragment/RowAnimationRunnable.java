package com.lornetro.wallx.fragment;

import android.view.View;

import com.daimajia.a.a.b_2;
import com.daimajia.a.a.c_2;
import com.daimajia.a.a.d_2;
import com.lornetro.wallx.R;

final class RowAnimationRunnable implements Runnable {
    final HomeFragment fragment;

    RowAnimationRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Needs the fragment still attached, since getActivity() is used here. HomeFragment
        // cancels this runnable in onStop for that reason.
        View row1 = fragment.getActivity().findViewById(R.id.row1);
        View row2 = fragment.getActivity().findViewById(R.id.row2);
        // Rows are made visible before their animations start.
        row1.setVisibility(View.VISIBLE);
        row2.setVisibility(View.VISIBLE);
        d_2 animator = c_2.a(b_2.DropOut);
        animator.c = 1000;
        animator.a(row1);
        d_2 animator2 = c_2.a(b_2.DropOut);
        animator2.c = 1000;
        animator2.a(row2);
    }
}
