/*
 * Checks that WallpaperFullFragment.resizeAndCrop turns small, tall and wide sources into exactly
 * 640x960, using a two-colour source to show which part is kept.
 */
package com.lornetro.wallx.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResizeAndCropTest {

    static Bitmap fit(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        Paint p = new Paint();
        p.setColor(Color.BLUE);
        new Canvas(b).drawRect(w / 2f, 0, w, h, p);
        Bitmap out = WallpaperFullFragment.resizeAndCrop(b, 640, 960);
        assertEquals(w + "x" + h, "640x960", out.getWidth() + "x" + out.getHeight());
        return out;
    }

    /** Narrow, wide and small sources are scaled to cover 640x960, then centre-cropped to it. */
    @Test
    public void coversThenCentreCropsToTheTarget() {
        fit(1080, 1920);
        fit(320, 400);
        // Under cover-then-centre-crop, 1280x720 scales by 960/720 to about 1707x960. The red/blue
        // edge moves to about 853, and the kept columns run from about 533 to 1173. So column 0 is
        // red and column 639 is blue.
        Bitmap wide = fit(1280, 720);
        assertEquals(Color.RED, wide.getPixel(0, 480));
        assertEquals(Color.BLUE, wide.getPixel(639, 480));
    }
}
