package com.lornetro.wallx;

import android.content.Intent;
import android.os.Looper;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test on the feed server stand-in, started in-process on the port the app's feed URL
 * names, with the image loader's caches (which outlive a test) emptied.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class FeedTestBase {
    static HttpServer server;

    @Before
    public void feedUp() throws Exception {
        if (server == null) server = feed.FeedServer.start(8642, Paths.get("stubs/feed/wallpapers.json"));
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiskCache();
        }
    }

    static void feedDown() {
        server.stop(0);
        server = null;
    }

    /** Lets the main looper and the background work run until done holds, for 10 s at most. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainActivity started as LauncherActivity starts it, once its drawer is filled. */
    static MainActivity startMain(String action) throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_MAIN).setAction(action);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle(() -> MainActivity.drawerList.getCount() > 0);
        return activity;
    }
}
