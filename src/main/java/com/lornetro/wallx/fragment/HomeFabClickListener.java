/*
 * Click handler for the home screen's floating button: opens MainActivity's shared drawer from the
 * start edge, which follows layout direction.
 */
package com.lornetro.wallx.fragment;

import android.view.Gravity;
import android.view.View;

import com.lornetro.wallx.MainActivity;

final class HomeFabClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeFabClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.drawerLayout.openDrawer(Gravity.START);
    }
}
