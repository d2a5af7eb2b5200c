/*
 * Shows one wallpaper full screen and lets the user save it or apply it. onAttach keeps the
 * activity and its callback, onCreate builds the target folder and the image loader options, and
 * onActivityCreated loads the image and wires the save, apply and back buttons to their listener
 * classes. Package fields such as bitmap, scaledBitmap and the target size hold the state those
 * listeners share: ImageLoadListener fills them and SaveWallpaperTask reads them. Storage
 * permission results come back to onRequestPermissionsResult under code 2 for saving and code 3
 * for applying.
 */
package com.lornetro.wallx.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.c.a.a.a.aq;
import com.crashlytics.android.Crashlytics;
import com.lornetro.wallx.MainActivity;
import com.lornetro.wallx.R;
import com.lornetro.wallx.ThemeApp;
import com.lornetro.wallx.preferences.state.ToggleState;
import com.lornetro.wallx.wallpaper.ScaleMode;
import com.lornetro.wallx.wallpaper.WallpaperItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import uk.co.senab.photoview.PhotoView;

public class WallpaperFullFragment extends Fragment {

    private DisplayImageOptions displayOptions;
    public PhotoView photoView;

    /**
     * Holds the toolbar title that was in place before this fragment, so BackClickListener can
     * restore it.
     */
    public CharSequence title;
    WallpaperItem wallpaper;

    /**
     * Names the folder that both save paths write into; it is built in onCreate.
     */
    File wallpaperDir;

    /**
     * bitmap is the image as loaded, while scaledBitmap is what SaveWallpaperTask writes, either
     * the same object or a resizeAndCrop result.
     */
    Bitmap bitmap;
    Bitmap scaledBitmap;

    View bottomBar;

    /**
     * Holds the size chosen by ImageLoadListener for this screen, which is passed to
     * WallpaperSettings after an apply.
     */
    int targetWidth;
    int targetHeight;

    Activity activity;

    /**
     * Set from the activity in onAttach and cleared in onDetach, so every caller checks it for
     * null.
     */
    WallpaperFullCallback listener;
    SaveWallpaperTask saveTask;

    @Override
    public void onStart() {
        super.onStart();
        ThemeApp.getTracker().a(aq.b()
                .a("&cd", "wallpaperfull")
                .a());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // A retained instance survives configuration changes, so the fields above, including the
        // loaded bitmaps, are kept across rotation.
        setRetainInstance(true);

        // The folder is three string resources nested under the external storage root and is
        // created on demand when saving. The disk cache enabled below is where saveWallpaper looks
        // first for the original file.
        wallpaperDir = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.main_external_storage_folder) + "/" + getResources().getString(R.string.theme_external_storage_folder) + "/" + getResources().getString(R.string.wallpaper_external_storage_folder));

        // initialize image loader display options
        displayOptions = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .showImageForEmptyUri(R.drawable.app_ic_wallpaper_item_image)
                .showImageOnFail(R.drawable.app_ic_wallpaper_item_image)
                .build();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // The host activity must implement WallpaperFullCallback, or this cast throws
        // ClassCastException.
        listener = (WallpaperFullCallback) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallpaper_full, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up on the activity rather than on this fragment's own view, so these
        // ids must resolve to the intended views in the activity's hierarchy.
        photoView = (PhotoView) activity.findViewById(R.id.wp_image);
        bottomBar = activity.findViewById(R.id.wp_bottom_bar);
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        final TextView saveWallpaper = (TextView) activity.findViewById(R.id.wp_save);
        final TextView applyWallpaper = (TextView) activity.findViewById(R.id.wp_apply);
        final TextView backNavigation = (TextView) activity.findViewById(R.id.wp_back);

        ToggleState.setFlag(true);

        Bundle extras = getArguments();
        if (extras != null) {
            // The arguments must carry the WallpaperItem under this key, since wallpaper is read
            // right below; onSaveInstanceState writes the same key.
            wallpaper = (WallpaperItem) extras.getSerializable("wallpaper_fragment_data");
        }

        // MainActivity.toolbar is a shared static field, and its old title is kept for the back
        // button.
        title = MainActivity.toolbar.getTitle();
        MainActivity.toolbar.setTitle(wallpaper.name);

        assert wallpaper != null;

        // Full Image View
        ImageLoader.getInstance().displayImage(wallpaper.url, new ImageViewAware(photoView), displayOptions, new ImageLoadListener(this), new ImageProgressListener(this));

        saveWallpaper.setOnClickListener(new SaveClickListener(this));
        applyWallpaper.setOnClickListener(new ApplyClickListener(this));
        backNavigation.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("wallpaper_fragment_data", wallpaper);
        outState.putParcelable("bitmap", bitmap);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    // scales the image so it covers the target width and height, then center-crops it to that size
    static Bitmap resizeAndCrop(Bitmap realImage, int maxImageSize, int maxImageDestSize) {
        int bitWidth = realImage.getWidth();
        int bitHeight = realImage.getHeight();

        float percent = 0f;
        float finalWidth = 0f;
        float finalHeight = 0f;

        // Example with a 1000x800 image and a target of 720x1280: widthPercent is (720 - 1000) /
        // 1000 = -0.28, so at width 720 the height first becomes 800 - 224 = 576.
        float widthPercent = (float)(maxImageSize - bitWidth) / bitWidth;

        percent = widthPercent * 100;

        finalHeight = percent * bitHeight / 100 + bitHeight;
        finalWidth = maxImageSize;

        // The height falls short, so both sides grow by a further (1280 - 576) / 800 = 88 percent
        // of the original. percent becomes 60, which gives 1600x1280 with the 1000:800 ratio kept.
        // A 1000x2000 image instead reaches 720x1440 in the step above and skips this one.
        if (finalHeight<maxImageDestSize) {
            float heightPercent = (float)(maxImageDestSize - finalHeight) / bitHeight;
            percent = widthPercent*100 + heightPercent*100;

            finalHeight = percent * bitHeight / 100 + bitHeight;
            finalWidth = percent * bitWidth / 100 + bitWidth;

        }
        int finalHeight1 = Math.round(finalHeight);
        int finalWidth1 = (int)finalWidth;

        Bitmap bitmapScaled = realImage;
        int scaleType = ScaleMode.mode;

        Rect src;
        Rect dest;

        final int width = bitmapScaled.getWidth();
        final int height = bitmapScaled.getHeight();

        // ScaleMode.mode is a shared static setting. In CROP mode the source rect is cut from the
        // middle to the ratio of the computed size; otherwise the whole bitmap is drawn.
        if (scaleType == ScaleMode.CROP)
        {
            src = new Rect();
            final float specRatio = (float) finalWidth1 / finalHeight1;
            final float srcRatio = (float) width / height;

            if (srcRatio > specRatio)
            {
                final int cropSize = (int) (height * specRatio);
                final int center = (width - cropSize) / 2;

                src.set(center, 0, center + cropSize, height);
            }
            else
            {
                final int cropSize = (int) (width / specRatio);
                final int center = (height - cropSize) / 2;

                src.set(0, center, width, center + cropSize);
            }
        }
        else
        {
            src = new Rect(0, 0, width, height);
        }

        // get the dest rect
        dest = new Rect(0, 0, bitmapScaled.getWidth(), bitmapScaled.getHeight());
        // The output takes the computed size, 1600x1280 in the example, and is drawn with bitmap
        // filtering.
        dest = new Rect(0, 0, finalWidth1, finalHeight1);

        Bitmap output = Bitmap.createBitmap(dest.width(), dest.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

        // draw the bitmap
        canvas.drawBitmap(bitmapScaled, src, dest, paint);

        Bitmap newBitmap = output;

        // The last step center-crops to the target: 1600x1280 becomes 720x1280 starting at x 440,
        // and 720x1440 becomes 720x1280 starting at y 80. If the height is below the target, the
        // scaled bitmap is returned as it is.
        if (newBitmap.getHeight() >= maxImageDestSize)
        {
            newBitmap = Bitmap.createBitmap(newBitmap, (newBitmap.getWidth() - maxImageSize) / 2, (newBitmap.getHeight() - maxImageDestSize) / 2, maxImageSize, maxImageDestSize);

        }

        return newBitmap;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 2 comes from SaveClickListener and code 3 from ApplyClickListener. Only a single
        // granted entry proceeds; a denial or an empty result shows a Snackbar instead.
        switch (requestCode) {
            case 2:
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Runs off the UI thread, matching the granted path in SaveClickListener.
                    AsyncTask.execute(new SaveRunnable(this));
                } else {
                    Snackbar.make(getActivity().findViewById(android.R.id.content), "Permission Denied", Snackbar.LENGTH_LONG).show();
                }

                break;
            case 3:
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    applyWallpaper();
                } else {
                    Snackbar.make(getActivity().findViewById(android.R.id.content), "Permission Denied", Snackbar.LENGTH_LONG).show();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Copies the original image bytes, not the scaled bitmap, into the folder under the
     * wallpaper's name. The image loader's disk cache is read first, and the URL is downloaded
     * only when the cache has no file; a null stream writes nothing. IO and null-pointer failures
     * are logged, sent to Crashlytics and shown through toast.
     */
    public final void saveWallpaper() {

        // fix directories if they don't exist
        if (!wallpaperDir.exists()) {
            wallpaperDir.mkdirs();
        }

        // make a new file to save to
        File wallpaperFile = new File(wallpaperDir, wallpaper.name + ".png");


        try {
            InputStream is;
            File cacheFile = ImageLoader.getInstance().getDiskCache().get(wallpaper.url);
            if (cacheFile != null && cacheFile.exists()) {
                is = new FileInputStream(cacheFile);
            } else {
                BaseImageDownloader imageDownloader = new BaseImageDownloader(activity);
                is = imageDownloader.getStream(wallpaper.url, null);
            }
            if (is != null) {
                // The old file goes only once the new image is at hand.
                if (wallpaperFile.exists())
                    wallpaperFile.delete();
                try {
                    OutputStream os = new FileOutputStream(wallpaperFile);
                    try {
                        // 32768 is the copy buffer size in bytes, and no progress listener is
                        // passed.
                        IoUtils.copyStream(is, os, null, 32768);
                        toast("Wallpaper Saved To, " + wallpaperFile.toString() + "!");
                    } finally {
                        os.close();
                    }
                } finally {
                    is.close();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            toast("Something Went Wrong, Please Try Again!");
        } catch (NullPointerException e) {
                e.printStackTrace();
                Crashlytics.logException(e);
                toast("Something Went Wrong, Please Try Again!");
        }

        // finally add to gallery
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            activity.sendBroadcast((new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + wallpaperDir.toString()))));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.sendBroadcast((new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + wallpaperFile.toString()))));
        }
    }

    // saveWallpaper runs off the UI thread, and toasts must be shown from it
    private void toast(final String text) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Each apply makes a new task, because an AsyncTask instance can execute only once. The call
     * must be on the UI thread, which holds for both callers, a click and a permission result.
     */
    public final void applyWallpaper() {
        saveTask = new SaveWallpaperTask(this);
        saveTask.execute();
    }

    @Override
    public void onPause() {
        super.onPause();

        activity.invalidateOptionsMenu();
    }
}
