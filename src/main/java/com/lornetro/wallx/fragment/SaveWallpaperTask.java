/*
 * Runs the apply step as an AsyncTask. Before it starts, the host callback hears onSaveStart; in
 * the background the fragment's scaledBitmap is written as a PNG named after the wallpaper, and
 * the resulting list of file URIs goes to onSaveFinished. It needs scaledBitmap and the target
 * size that ImageLoadListener sets when the image finishes loading.
 */
package com.lornetro.wallx.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.lornetro.wallx.wallpaper.WallpaperSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

final class SaveWallpaperTask extends AsyncTask<Object, Object, Object> {

    final WallpaperFullFragment fragment;

    SaveWallpaperTask(final WallpaperFullFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return saveAndGetUris();
    }

    @Override
    protected void onPostExecute(Object output) {
        // On an IOException the list comes back empty, so the callback must handle zero entries.
        final List uris = (List) output;
        if (fragment.listener != null)
            fragment.listener.onSaveFinished(uris);

    }

    @Override
    protected void onPreExecute() {
        if (fragment.listener != null)
            fragment.listener.onSaveStart();
    }

    private List saveAndGetUris() {
        final ArrayList uris = new ArrayList<>();

        // fix directories if they don't exist
        if (!fragment.wallpaperDir.exists()) {
            fragment.wallpaperDir.mkdirs();
        }

        // make a new file to save to
        File wallpaperFile = new File(fragment.wallpaperDir, fragment.wallpaper.name + ".png");
        File cacheFile = new File(fragment.wallpaperDir, fragment.wallpaper.name + "_crop" + ".png");
        // Replacing an earlier save also deletes its _crop file; if no earlier image exists, a
        // leftover crop file stays.
        if (wallpaperFile.exists()) {
            wallpaperFile.delete();
            cacheFile.delete();
        }
        try {
                OutputStream imageOutputStream = new FileOutputStream(wallpaperFile);
                try {
                    fragment.scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, imageOutputStream);

                    imageOutputStream.flush();
                } finally {
                    imageOutputStream.close();
                }

                final Uri wallpaperUri = Uri.parse("file://" + wallpaperFile.toString());
                final Uri cacheUri = Uri.parse("file://" + cacheFile.toString());

                // The positions are fixed: index 0 is the saved image and index 1 the crop file
                // path, which this task only names and does not write.
                uris.add(0, wallpaperUri);
                uris.add(1, cacheUri);

                // The chosen size goes into the static WallpaperSettings fields only after the
                // image file was written.
                WallpaperSettings.height = fragment.targetHeight;
                WallpaperSettings.width = fragment.targetWidth;
        } catch (IOException e) {
            // toasts must be shown from the UI thread
            fragment.activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Toast.makeText(fragment.activity, "Something Went Wrong, Please Try Again!", Toast.LENGTH_SHORT).show();

                }
            });
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        return uris;
    }
}
