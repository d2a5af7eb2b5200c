/*
 * Tints a wallpaper row's bar from the palette generated for its loaded bitmap, reaching the row
 * through the loading listener that started the generation.
 */
package com.lornetro.wallx.fragment.adapters;

import android.support.v7.graphics.Palette;

final class PaletteListener implements Palette.PaletteAsyncListener {
    final WallImageLoadingListener loadingListener;

    PaletteListener(WallImageLoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    @Override
    public void onGenerated(Palette palette) {

        Palette.Swatch swatch = palette.getVibrantSwatch();

        // When the image has no vibrant swatch the bar keeps its current background.
        if (swatch != null) {

            loadingListener.holder.bar.setBackgroundColor(swatch.getRgb());

            // Alpha 150 of 255 leaves the tint roughly 59 percent opaque.
            loadingListener.holder.bar.getBackground().setAlpha(150);

        }
    }
}
