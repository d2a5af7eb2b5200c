package com.lornetro.wallx;

import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.TextView;

import com.e.a.a.b.a.b;
import com.e.a.b.f_2;
import com.e.a.b.g_2;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import static org.junit.Assert.*;

public class SettingsTest extends FeedTestBase {

    /** Settings shows both sizes; Clear cache empties the cache dir and the image loader's caches, Clear temp the wallpaper folder. */
    @Test
    public void sizesAndClearButtons() throws Exception {
        MainActivity a = startMain(null);
        Files.write(new File(a.getCacheDir(), "x").toPath(), new byte[2000]);
        f_2.a().d().a("http://x/y.png", new ByteArrayInputStream(new byte[10]), null);
        Field n = g_2.class.getDeclaredField("n");
        n.setAccessible(true);
        b memory = (b) n.get(f_2.a().b.a);
        memory.a("k", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        File dir = new File(Environment.getExternalStorageDirectory(), a.getString(R.string.main_external_storage_folder)
                + "/" + a.getString(R.string.theme_external_storage_folder) + "/" + a.getString(R.string.wallpaper_external_storage_folder));
        dir.mkdirs();
        Files.write(new File(dir, "w.png").toPath(), new byte[1500]);
        DrawerTest.click(17);
        TextView cache = a.findViewById(R.id.cachetext), temp = a.findViewById(R.id.appdirectorytext);
        assertNotEquals("Current Cache Size 0 B", cache.getText().toString());
        assertEquals("Current Dir Size 1.5 kB", temp.getText().toString());
        a.findViewById(R.id.cachebutton).performClick();
        assertEquals("Current Cache Size 0 B", cache.getText().toString());
        assertNull(f_2.a().d().a("http://x/y.png"));
        assertNull(memory.a("k"));
        a.findViewById(R.id.appdirectorybutton).performClick();
        assertFalse(dir.exists());
        assertEquals("Current Dir Size 0 B", temp.getText().toString());
    }
}
