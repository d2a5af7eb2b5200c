/*
 * Receives image loader events for the full-screen wallpaper and prepares the bitmap that a later
 * apply writes out. A start is forwarded to the host callback, and a failure does nothing here,
 * which leaves the fallback drawable from the fragment's display options. On completion it fades
 * the view in and picks a target size from integer resources by the device's screen size and
 * density names. It stores the original bitmap, the target size and the bitmap to save on the
 * fragment, then starts palette generation, whose result PaletteGenerateListener applies to the
 * bars.
 */
package com.lornetro.wallx.fragment;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lornetro.wallx.R;
import com.lornetro.wallx.preferences.DisplayUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ImageLoadListener extends SimpleImageLoadingListener {

    final WallpaperFullFragment fragment;

    ImageLoadListener(final WallpaperFullFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingStarted(String url, View view) {
        // The callback is null while the fragment is detached, so each call to it is guarded.
        if (fragment.listener != null)
            fragment.listener.onImageLoadStart(url, fragment.photoView);
    }

    @Override
    public void onLoadingFailed(String url, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String url, View view, Bitmap loadedImage) {
        // Once the fragment has left its activity, there is nothing left to show or size.
        if (fragment.getActivity() == null)
            return;
        // The host callback is told of the load before any sizing starts.
        if (this.fragment.listener != null)
            this.fragment.listener.onImageLoaded();

        YoYo.with(Techniques.FadeIn).duration(500L).playOn(this.fragment.photoView);

        // Four width and height pairs are read. The wall_max pair is used with the bitmap left as
        // loaded, while the large, medium and small pairs are handed to resizeAndCrop.
        // SaveWallpaperTask later copies whichever pair is chosen into WallpaperSettings.
        int maxImageSize = fragment.getResources().getInteger(R.integer.wall_max_width);

        int maxImageSizeHeight = fragment.getResources().getInteger(R.integer.wall_max_height);

        int maxImageSizeDest16_9 = fragment.getResources().getInteger(R.integer.wall_large_width);
        int maxImageSizeDest16_9_Height = fragment.getResources().getInteger(R.integer.wall_large_height);

        int maxImageSizeDest4_3 = fragment.getResources().getInteger(R.integer.wall_medium_width);
        int maxImageSizeDest4_3_Height = fragment.getResources().getInteger(R.integer.wall_medium_height);

        int maxImageSizeDest3_2 = fragment.getResources().getInteger(R.integer.wall_small_width);
        int maxImageSizeDest3_2_Height = fragment.getResources().getInteger(R.integer.wall_small_height);

        // The loaded bitmap is kept unchanged; it is also what onSaveInstanceState stores.
        fragment.bitmap = loadedImage;

        // Branches are tried in order and the first match wins. Small or normal screens at mdpi or
        // hdpi get the small pair. Normal xhdpi and large or xlarge hdpi get the medium pair.
        // Normal xxhdpi and large or xlarge at xhdpi or xxhdpi get the large pair, and the rest
        // keep the bitmap at the max pair.
        if (DisplayUtils.getScreenSizeName(fragment.getActivity()).equalsIgnoreCase("small") &&
                (DisplayUtils.getDensityName(fragment.getActivity()).equalsIgnoreCase("hdpi") || DisplayUtils.getDensityName(fragment.getActivity()).equalsIgnoreCase("mdpi"))) {
            fragment.targetHeight = maxImageSizeDest3_2_Height;
            fragment.targetWidth = maxImageSizeDest3_2;
            fragment.scaledBitmap = WallpaperFullFragment.resizeAndCrop(fragment.bitmap, maxImageSizeDest3_2, maxImageSizeDest3_2_Height);
        } else if (DisplayUtils.getScreenSizeName(fragment.getActivity()).equalsIgnoreCase("normal") &&
                (DisplayUtils.getDensityName(fragment.getActivity()).equalsIgnoreCase("hdpi") || DisplayUtils.getDensityName(fragment.getActivity()).equalsIgnoreCase("mdpi"))) {
            fragment.targetHeight = maxImageSizeDest3_2_Height;
            fragment.targetWidth = maxImageSizeDest3_2;
            fragment.scaledBitmap = WallpaperFullFragment.resizeAndCrop(fragment.bitmap, maxImageSizeDest3_2, maxImageSizeDest3_2_Height);
        } else if (DisplayUtils.getScreenSizeName(fragment.getActivity()).equalsIgnoreCase("normal") &&
                DisplayUtils.getDensityName(fragment.getActivity()).equalsIgnoreCase("xhdpi")) {
            fragment.targetHeight = maxImageSizeDest4_3_Height;
            fragment.targetWidth = maxImageSizeDest4_3;
            fragment.scaledBitmap = WallpaperFullFragment.resizeAndCrop(fragment.bitmap, maxImageSizeDest4_3, maxImageSizeDest4_3_Height);
        } else if (DisplayUtils.getScreenSizeName(fragment.getActivity()).equalsIgnoreCase("normal") &&
                DisplayUtils.getDensityName(fragment.getActivity()).equalsIgnoreCase("xxhdpi")) {
            fragment.targetHeight = maxImageSizeDest16_9_Height;
            fragment.targetWidth = maxImageSizeDest16_9;
            fragment.scaledBitmap = WallpaperFullFragment.resizeAndCrop(fragment.bitmap, maxImageSizeDest16_9, maxImageSizeDest16_9_Height);
        } else if (DisplayUtils.getScreenSizeName(fragment.getActivity()).equalsIgnoreCase("normal") &&
                DisplayUtils.getDensityName(fragment.getActivity()).equalsIgnoreCase("xxxhdpi")) {
            // Here and in the other max-pair branches no copy is made, so scaledBitmap is the same
            // object as bitmap.
            fragment.targetHeight = maxImageSizeHeight;
            fragment.targetWidth = maxImageSize;
            fragment.scaledBitmap = fragment.bitmap;
        } else if (DisplayUtils.getScreenSizeName(fragment.getActivity()).equalsIgnoreCase("large") &&
                DisplayUtils.getDensityName(fragment.getActivity()).equalsIgnoreCase("hdpi")) {
            fragment.targetHeight = maxImageSizeDest4_3_Height;
            fragment.targetWidth = maxImageSizeDest4_3;
            fragment.scaledBitmap = WallpaperFullFragment.resizeAndCrop(fragment.bitmap, maxImageSizeDest4_3, maxImageSizeDest4_3_Height);
        } else if (DisplayUtils.getScreenSizeName(fragment.getActivity()).equalsIgnoreCase("large") &&
                (DisplayUtils.getDensityName(fragment.getActivity()).equalsIgnoreCase("xxhdpi") || DisplayUtils.getDensityName(fragment.getActivity()).equalsIgnoreCase("xhdpi"))) {
            fragment.targetHeight = maxImageSizeDest16_9_Height;
            fragment.targetWidth = maxImageSizeDest16_9;
            fragment.scaledBitmap = WallpaperFullFragment.resizeAndCrop(fragment.bitmap, maxImageSizeDest16_9, maxImageSizeDest16_9_Height);
        } else if (DisplayUtils.getScreenSizeName(fragment.getActivity()).equalsIgnoreCase("large") &&
                (DisplayUtils.getDensityName(fragment.getActivity()).equalsIgnoreCase("xxxhdpi") || DisplayUtils.getDensityName(fragment.getActivity()).equalsIgnoreCase("xxhdpi"))) {
            // Only large xxxhdpi reaches this branch, since large xxhdpi is already taken by the
            // one above; the xlarge branches below work the same way.
            fragment.targetHeight = maxImageSizeHeight;
            fragment.targetWidth = maxImageSize;
            fragment.scaledBitmap = fragment.bitmap;
        } else if (DisplayUtils.getScreenSizeName(fragment.getActivity()).equalsIgnoreCase("xlarge") &&
                DisplayUtils.getDensityName(fragment.getActivity()).equalsIgnoreCase("hdpi")) {
            fragment.targetHeight = maxImageSizeDest4_3_Height;
            fragment.targetWidth = maxImageSizeDest4_3;
            fragment.scaledBitmap = WallpaperFullFragment.resizeAndCrop(fragment.bitmap, maxImageSizeDest4_3, maxImageSizeDest4_3_Height);
        } else if (DisplayUtils.getScreenSizeName(fragment.getActivity()).equalsIgnoreCase("xlarge") &&
                (DisplayUtils.getDensityName(fragment.getActivity()).equalsIgnoreCase("xxhdpi") || DisplayUtils.getDensityName(fragment.getActivity()).equalsIgnoreCase("xhdpi"))) {
            fragment.targetHeight = maxImageSizeDest16_9_Height;
            fragment.targetWidth = maxImageSizeDest16_9;
            fragment.scaledBitmap = WallpaperFullFragment.resizeAndCrop(fragment.bitmap, maxImageSizeDest16_9, maxImageSizeDest16_9_Height);
        } else if (DisplayUtils.getScreenSizeName(fragment.getActivity()).equalsIgnoreCase("xlarge") &&
                (DisplayUtils.getDensityName(fragment.getActivity()).equalsIgnoreCase("xxxhdpi") || DisplayUtils.getDensityName(fragment.getActivity()).equalsIgnoreCase("xxhdpi"))) {
            fragment.targetHeight = maxImageSizeHeight;
            fragment.targetWidth = maxImageSize;
            fragment.scaledBitmap = fragment.bitmap;
        } else {
            // Any screen size or density name not tested above ends here with the unscaled bitmap
            // and the max pair.
            fragment.targetHeight = maxImageSizeHeight;
            fragment.targetWidth = maxImageSize;
            fragment.scaledBitmap = fragment.bitmap;
        }

        // Generation runs asynchronously on the original loaded image. PaletteGenerateListener
        // gets this listener so it can reach the fragment once the swatches are ready.
        Palette.generateAsync(loadedImage, new PaletteGenerateListener(this));
    }
}
