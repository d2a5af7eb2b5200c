/*
 * Follows one wallpaper image load for a row. Loading start shows the row's progress spinner, and
 * failure or success hides it again. Only on success does it set the title from the wallpaper,
 * start asynchronous palette generation whose PaletteListener reads this listener's holder, and
 * fade the image in.
 */
package com.lornetro.wallx.fragment.adapters;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lornetro.wallx.wallpaper.WallpaperItem;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class WallImageLoadingListener extends SimpleImageLoadingListener {
    final WallListAdapter adapter;
    final WallViewHolder holder;
    final WallpaperItem wallpaper;

    WallImageLoadingListener(WallListAdapter adapter, WallViewHolder holder, WallpaperItem wallpaper) {
        this.adapter = adapter;
        this.holder = holder;
        this.wallpaper = wallpaper;
    }

    @Override
    public void onLoadingStarted(String uri, View view) {

        holder.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String uri, View view, FailReason failReason) {

        holder.progress.setVisibility(View.GONE);
    }


    @Override
    public void onLoadingComplete(String uri, View view, Bitmap loadedImage) {

        holder.progress.setVisibility(View.GONE);

        // The title is written only after a successful load; a failed load leaves the title view
        // unchanged.
        holder.title.setText(wallpaper.name);
        // Generation runs off the main thread; PaletteListener applies the colour when it
        // finishes.
        Palette.generateAsync(loadedImage, new PaletteListener(this));
        // A 500 ms fade-in-up animation on the image view.
        YoYo.with(Techniques.FadeInUp).duration(500L).playOn(holder.image);

    }
}
