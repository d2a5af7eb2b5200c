/*
 * Seeds the three stores the settings screen reports and clears: a file in the cache dir, an
 * image-loader disk and memory entry, and a 1500-byte wallpaper file under external storage. It
 * then opens settings through the drawer and presses both clear buttons.
 */
package com.lornetro.wallx;

import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.*;

public class SettingsTest extends FeedTestBase {

    /** Settings shows both sizes; Clear cache empties the cache dir and the image loader's caches, Clear temp the wallpaper folder. */
    @Test
    public void sizesAndClearButtons() throws Exception {
        MainActivity a = startMain(null);
        Files.write(new File(a.getCacheDir(), "x").toPath(), new byte[2000]);
        ImageLoader.getInstance().getDiskCache().save("http://x/y.png", new ByteArrayInputStream(new byte[10]), null);
        ImageLoader.getInstance().getMemoryCache().put("k", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // The path is built from the same three string resources as the app's folder, so the sizes
        // and deletions checked below apply to that folder.
        File dir = new File(Environment.getExternalStorageDirectory(), a.getString(R.string.main_external_storage_folder)
                + "/" + a.getString(R.string.theme_external_storage_folder) + "/" + a.getString(R.string.wallpaper_external_storage_folder));
        dir.mkdirs();
        Files.write(new File(dir, "w.png").toPath(), new byte[1500]);
        DrawerTest.click(17);
        TextView cache = a.findViewById(R.id.cachetext), temp = a.findViewById(R.id.appdirectorytext);
        assertNotEquals("Current Cache Size 0 B", cache.getText().toString());
        // Only the 1500-byte file lives there, so 1500 / 1000 gives 1.5 kB. The cache total is
        // only checked as non-zero, not as an exact size.
        assertEquals("Current Dir Size 1.5 kB", temp.getText().toString());
        a.findViewById(R.id.cachebutton).performClick();
        assertEquals("Current Cache Size 0 B", cache.getText().toString());
        assertFalse(ImageLoader.getInstance().getDiskCache().get("http://x/y.png").exists());
        assertNull(ImageLoader.getInstance().getMemoryCache().get("k"));
        a.findViewById(R.id.appdirectorybutton).performClick();
        assertFalse(dir.exists());
        assertEquals("Current Dir Size 0 B", temp.getText().toString());
    }
}
