/** Stand-in for the support library's Palette: finds the vibrant colour of a bitmap off the main thread. */
package android.support.v7.graphics;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class Palette {
    private final Swatch vibrant;

    private Palette(Swatch vibrant) {
        this.vibrant = vibrant;
    }

    /** Samples the bitmap on a worker thread and answers on the main thread. */
    public static void generateAsync(final Bitmap bitmap, final PaletteAsyncListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final Palette p = new Palette(vibrantOf(bitmap));
            main.post(() -> listener.onGenerated(p));
        }).start();
    }

    /** The most saturated opaque pixel with saturation >= 0.35 and value >= 0.3, or null. */
    private static Swatch vibrantOf(Bitmap b) {
        int w = b.getWidth(), h = b.getHeight();
        int step = Math.max(1, (int) Math.sqrt(w * (double) h / 10000));
        int best = 0;
        float bestS = -1;
        for (int y = 0; y < h; y += step) {
            for (int x = 0; x < w; x += step) {
                int c = b.getPixel(x, y);
                int r = (c >> 16) & 255, g = (c >> 8) & 255, bl = c & 255;
                int max = Math.max(r, Math.max(g, bl)), min = Math.min(r, Math.min(g, bl));
                float s = max == 0 ? 0 : (max - min) / (float) max;
                if ((c >>> 24) >= 128 && s >= 0.35f && max >= 0.3f * 255 && s > bestS) {
                    bestS = s;
                    best = c;
                }
            }
        }
        return bestS < 0 ? null : new Swatch(best | 0xFF000000);
    }

    public Swatch getVibrantSwatch() {
        return vibrant;
    }

    public interface PaletteAsyncListener {
        void onGenerated(Palette palette);
    }

    public static final class Swatch {
        private final int rgb;

        Swatch(int rgb) {
            this.rgb = rgb;
        }

        public int getRgb() {
            return rgb;
        }
    }
}
