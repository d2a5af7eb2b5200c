package com.lornetro.wallx.wallpaper.crop;

import android.content.Intent;
import android.net.Uri;

/**
 * Starts the intent for CropImageActivity with the image to crop as its data. The caller adds the
 * extras "output" (Uri), "aspect_x", "aspect_y", "max_x" and "max_y" (ints) and the target class.
 */
public final class CropBuilder {
    public final Intent intent;

    public CropBuilder(final Uri input) {
        intent = new Intent();
        intent.setData(input);
    }
}
