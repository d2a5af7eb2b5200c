/*
 * Handles the apply button. From API 23 it checks the write-storage grant; if the grant is missing
 * it requests it with code 3, which WallpaperFullFragment.onRequestPermissionsResult turns into
 * applyWallpaper once granted. With the grant, or on older versions, it calls applyWallpaper at
 * once.
 */
package com.lornetro.wallx.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;

final class ApplyClickListener implements View.OnClickListener {

    final WallpaperFullFragment fragment;

    ApplyClickListener(final WallpaperFullFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
            } else {
                fragment.applyWallpaper();
            }
        } else {
            fragment.applyWallpaper();
        }
    }
}
