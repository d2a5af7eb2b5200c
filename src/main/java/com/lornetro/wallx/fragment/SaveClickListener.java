package com.lornetro.wallx.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;

final class SaveClickListener implements View.OnClickListener {

    final WallpaperFullFragment fragment;

    SaveClickListener(final WallpaperFullFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // From API 23, writing storage needs a runtime grant. Request code 2 brings the result
        // back to saveWallpaper, and older versions save straight away.
        // The save runs off the UI thread, since it may download the image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            } else {
                AsyncTask.execute(new SaveRunnable(fragment));
            }
        } else {
            AsyncTask.execute(new SaveRunnable(fragment));
        }
    }
}
