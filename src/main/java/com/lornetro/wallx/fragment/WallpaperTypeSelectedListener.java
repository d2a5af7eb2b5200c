/*
 * Stores the grid column count picked in a list dialog and rebuilds the fragment tagged
 * "wallpaper" so the change takes effect, then dismisses the dialog and returns true.
 */
package com.lornetro.wallx.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.lornetro.wallx.preferences.PrefsHelper;

final class WallpaperTypeSelectedListener implements com.afollestad.materialdialogs.s {

    final WallpaperListFragment fragment;

    WallpaperTypeSelectedListener(final WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Maps the chosen index to a column count: 0 gives one column, 1 gives two, and any other
     * index gives three.
     */
    @Override
    public boolean a(com.afollestad.materialdialogs.h dialog, int which) {
        // check which option is selected
        if (which == 0)
        {
            PrefsHelper.setColumns(fragment.getActivity(), 1);
        }
        else if (which == 1)
        {
            PrefsHelper.setColumns(fragment.getActivity(), 2);
        }
        else
        {
            PrefsHelper.setColumns(fragment.getActivity(), 3);
        }

        // The fragment stored under the tag "wallpaper" is detached and then attached within the
        // same transaction, which rebuilds its view.
        Fragment wallpaperFragment = fragment.getFragmentManager().findFragmentByTag("wallpaper");

        // A fragment must exist under that tag when this runs, as the lookup result is passed
        // straight to detach and attach.
        FragmentTransaction fragTransaction = fragment.getFragmentManager().beginTransaction();
        fragTransaction.detach(wallpaperFragment);
        fragTransaction.attach(wallpaperFragment);
        fragTransaction.commit();

        dialog.dismiss();
        return true;
    }
}
