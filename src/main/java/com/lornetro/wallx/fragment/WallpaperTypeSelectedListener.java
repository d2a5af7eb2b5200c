package com.lornetro.wallx.fragment;

import android.support.v4.b.ax;
import android.support.v4.b.x;

import com.lornetro.wallx.preferences.PrefsHelper;

/**
 * Option 0 gives one column, 1 gives two, and any other index, including an out-of-range one,
 * gives three.
 */
final class WallpaperTypeSelectedListener implements com.afollestad.materialdialogs.s {

    final WallpaperListFragment fragment;

    WallpaperTypeSelectedListener(final WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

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

        // The fragment stored under the tag "wallpaper" is passed to b and then c within the same
        // ax.
        x wallpaperFragment = fragment.getFragmentManager().a("wallpaper");

        ax fragTransaction = fragment.getFragmentManager().a();
        fragTransaction.b(wallpaperFragment);
        fragTransaction.c(wallpaperFragment);
        fragTransaction.d();

        dialog.dismiss();
        return true;
    }
}
