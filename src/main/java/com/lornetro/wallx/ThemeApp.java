/*
 * Application subclass that sets up process-wide services once in onCreate and exposes them
 * through static fields. onCreate fills defaults into an a.a.a.a.i builder holding a Crashlytics
 * kit and starts a disk-cached Volley RequestQueue. It then stores the instance, context and test
 * string, picks the image cache folder, loads fonts, obtains a tracker and registers a preference
 * listener. Finally it asks ArtSource for its next artwork and configures the shared ImageLoader.
 * The static size and delete helpers work on folders under external storage. All but clearCache
 * read appContext, so they need onCreate to have run first.
 */
package com.lornetro.wallx;

import a.a.a.a.a.b.y;
import a.a.a.a.a.c.w;
import a.a.a.a.l;
import a.a.a.a.p;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.c.a.a.a.ai;
import com.c.a.a.a.aj;
import com.c.a.a.a.ak;
import com.c.a.a.a.ap;
import com.c.a.a.a.ay;
import com.c.a.a.a.r;
import com.crashlytics.android.Crashlytics;
import com.google.android.apps.muzei.api.MuzeiArtSource;
import com.lornetro.wallx.muzei.ArtSource;
import com.lornetro.wallx.preferences.FontLoader;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ThemeApp extends Application {

    /**
     * Read from R.string.wallpaper_test in onCreate; it stays null until then.
     */
    public static String wallpaperTestString;
    public RequestQueue requestQueue;
    /**
     * Assigned in onCreate only after the request queue has started, so getInstance returns null
     * before that point.
     */
    private static ThemeApp instance;
    private static final ap logLevel = ap.INFO;
    private static Context appContext;
    private final String logTag = ThemeApp.class.getSimpleName();
    /**
     * Process-wide ImageLoader singleton, configured at the end of onCreate only if nothing else
     * has initialised it yet.
     */
    protected static ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Set once in onCreate and returned by getTracker; it stays null before onCreate.
     */
    private static ay tracker;
    /**
     * Folder chosen by cacheSetup, which backs the ImageLoader's UnlimitedDiskCache.
     */
    private File cacheDir;
    /**
     * Kept in a field because SharedPreferences holds its change listeners only weakly, so a
     * listener held in a local variable could be collected and stop receiving changes.
     */
    private TrackingPreferenceListener trackingListener;

    @Override
    public void onCreate() {
        super.onCreate();
        // Register the kits
        a.a.a.a.i builder = new a.a.a.a.i(this);
        p[] kits = {new Crashlytics()};
        // The kit array may be assigned only once, and a builder that already has one throws
        // IllegalStateException.
        if (builder.b != null) {
            throw new IllegalStateException("Kits already set.");
        }
        builder.b = kits;
        builder.f = false;
        // Each of these builder fields gets a default only while it is still null, so any value
        // set earlier on the builder is kept.
        if (builder.c == null) {
            builder.c = w.a();
        }
        if (builder.d == null) {
            builder.d = new Handler(Looper.getMainLooper());
        }
        if (builder.e == null) {
            // Because f was set to false just above, it is the byte constructor of e that gets
            // used here.
            if (builder.f) {
                builder.e = new a.a.a.a.e();
            } else {
                builder.e = new a.a.a.a.e((byte) 0);
            }
        }
        if (builder.h == null) {
            builder.h = builder.a.getPackageName();
        }
        if (builder.i == null) {
            builder.i = l.d;
        }
        Map kitMap;
        // With b assigned above, kitMap comes from f.a over the list holding the single
        // Crashlytics kit.
        if (builder.b == null) {
            kitMap = new HashMap<>();
        } else {
            kitMap = a.a.a.a.f.a(Arrays.asList(builder.b));
        }
        y idManager = new y(builder.a, builder.h, builder.g, kitMap.values());
        // The kit map, the defaults filled in above and the y instance go into a new f, which is
        // handed to the static f.a.
        a.a.a.a.f.a(new a.a.a.a.f(builder.a, kitMap, builder.c, builder.d, builder.e, builder.f, builder.i, idManager));
        // Built as Volley.newRequestQueue builds it, whose older-Android branch needs Apache's HttpClient
        this.requestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        // start() launches the queue's cache and network dispatcher threads; until then, added
        // requests only wait in the queue.
        this.requestQueue.start();
        // Initialize Singleton
        instance = this;
        // Initialize String Test for picture loading
        wallpaperTestString = getResources().getString(R.string.wallpaper_test);
        // initialize ApplicationContext
        appContext = getApplicationContext();
        // Initialize Cache Dir
        this.cacheDir = cacheSetup(getApplicationContext());

        // Setup Roboto and Monospace Fonts
        FontLoader.loadFont(this, "DEFAULT", "Roboto-Light.ttf");
        // DEFAULT_BOLD is the only name mapped to Roboto-Regular; DEFAULT, MONOSPACE, SANS_SERIF
        // and SERIF all get Roboto-Light.
        FontLoader.loadFont(this, "DEFAULT_BOLD", "Roboto-Regular.ttf");
        FontLoader.loadFont(this, "MONOSPACE", "Roboto-Light.ttf");
        FontLoader.loadFont(this, "SANS_SERIF", "Roboto-Light.ttf");
        FontLoader.loadFont(this, "SERIF", "Roboto-Light.ttf");

        ak gat = ak.a(this);
        // The value returned here is the one later handed out by getTracker.
        tracker = gat.a("UA-XXXXXXXX-X", "UA-XXXXXXXX-X");
        r.a().d();
        gat.d.a(logLevel);
        ai.a().a(aj.SET_DRY_RUN);
        gat.a = false;

        // These default preferences are the ones that TrackingPreferenceListener watches for the
        // trackingPreference key.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Observe changes to the preference
        trackingListener = new TrackingPreferenceListener(this);
        prefs.registerOnSharedPreferenceChangeListener(trackingListener);

        // Sends ArtSource the built-in next-artwork command through startService, so each time the
        // process starts it asks for a new artwork.
        Intent i = new Intent(this, ArtSource.class);
        i.setAction(MuzeiArtSource.ACTION_HANDLE_COMMAND);
        i.putExtra(MuzeiArtSource.EXTRA_COMMAND_ID, MuzeiArtSource.BUILTIN_COMMAND_ID_NEXT_ARTWORK);
        startService(i);

        // The isInited check leaves an ImageLoader that was configured elsewhere exactly as it is.
        Context mContext = getApplicationContext();
        // Create ImageLoader Configuration
        if (!imageLoader.isInited()) {
            // Image loading options
            // ARGB_8888 uses 4 bytes per pixel, so a 1080x1920 bitmap takes about 8.3 MB.
            DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
                    .resetViewBeforeLoading(true)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.NONE)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .showImageForEmptyUri(R.drawable.app_ic_wallpaper_item_image)
                    .showImageOnFail(R.drawable.app_ic_wallpaper_item_image)
                    .build();

            // Initialize ImageLoader Configuration
            imageLoader.init(new ImageLoaderConfiguration.Builder(mContext)
                    .threadPoolSize(3)
                    .threadPriority(3)
                    .diskCache(new UnlimitedDiskCache(cacheDir))
                    .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                    .tasksProcessingOrder(QueueProcessingType.FIFO)
                    .writeDebugLogs()
                    .defaultDisplayImageOptions(mOptions)
                    .build());
        }
    }

    public synchronized static ThemeApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return appContext;
    }

    public static ay getTracker() {
        return tracker;
    }

    /**
     * Adds up file.length() of the direct entries of the main/theme/wallpaper folder under
     * external storage. Subfolders add their own length, not their contents. Example: files of
     * 1,000 and 2,500 bytes give 3,500. A missing folder gives 0, because listFiles then returns
     * null.
     */
    public static long getWallpaperDirSize() {
        File wallpaperDir = new File(Environment.getExternalStorageDirectory(),
                appContext.getResources().getString(R.string.main_external_storage_folder) + "/" +
                        appContext.getResources().getString(R.string.theme_external_storage_folder) + "/" +
                        appContext.getResources().getString(R.string.wallpaper_external_storage_folder));
        long totalSize = 0;
        File[] listFiles = wallpaperDir.listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                totalSize = totalSize + file.length();
            }
        }
        return totalSize + 0;
    }

    /**
     * Deletes the wallpaper folder itself along with its contents. Any exception goes to
     * Crashlytics.logException and is not rethrown.
     */
    public static void clearWallpaperCache() {
        try {
            // The boolean result of deleteRecursively is not checked here, so a partial delete
            // ends without notice.
            File wallpaperDir = new File(Environment.getExternalStorageDirectory(),
                    appContext.getResources().getString(R.string.main_external_storage_folder) + "/" +
                            appContext.getResources().getString(R.string.theme_external_storage_folder) + "/" +
                            appContext.getResources().getString(R.string.wallpaper_external_storage_folder));
            if (wallpaperDir.isDirectory()) {
                deleteRecursively(wallpaperDir);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Adds the sizes of the direct entries of the internal cache dir to those of the external
     * main/theme/cache folder, without descending into subfolders. Example: internal files of
     * 4,000 and 1,000 bytes plus one external file of 500 bytes give 5,500.
     */
    public static long getCacheSize() {
        long totalSize = 0;
        File[] internalCache = appContext.getCacheDir().listFiles();
        for (File file : internalCache) {
            totalSize = totalSize + file.length();
        }
        long totalSize2 = 0;
        File customCache = new File(Environment.getExternalStorageDirectory(),
                appContext.getResources().getString(R.string.main_external_storage_folder) + "/" +
                        appContext.getResources().getString(R.string.theme_external_storage_folder) + "/" +
                        appContext.getResources().getString(R.string.cache_external_storage_folder));
        File[] listFiles = customCache.listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                totalSize2 = totalSize2 + file.length();
            }
        }
        return totalSize2 + totalSize;
    }

    /**
     * Deletes children depth first and stops at the first child that cannot be deleted, returning
     * false and leaving its remaining siblings in place. A plain file skips the loop and is
     * deleted directly. The result is whether dir itself was deleted.
     */
    private static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String aChildren : children) {
                boolean success = deleteRecursively(new File(dir, aChildren));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Deletes the internal cache dir itself and then the external cache folder. Any exception is
     * logged to Crashlytics, and the ImageLoader step still runs after it.
     */
    public static void clearCache(Context c) {
        try {
            File cacheDir = c.getCacheDir();
            if (cacheDir != null && cacheDir.isDirectory()) {
                deleteRecursively(cacheDir);
            }
            File customCache = new File(Environment.getExternalStorageDirectory(),
                    c.getResources().getString(R.string.main_external_storage_folder) + "/" +
                            c.getResources().getString(R.string.theme_external_storage_folder) + "/" +
                            c.getResources().getString(R.string.cache_external_storage_folder));
            if (customCache.isDirectory()) {
                ThemeApp.deleteRecursively(customCache);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Memory and disk caches are cleared only on an initialised ImageLoader, and this runs
        // whether or not the folder deletes succeeded.
        if (ImageLoader.getInstance().isInited()){
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiskCache();
        }
    }

    /**
     * Uses the external folder only when storage is mounted and the app may write to it. Otherwise
     * it returns the internal cache dir.
     */
    private File cacheSetup(Context mContext) {
        final String main = mContext.getResources().getString(R.string.main_external_storage_folder);
        final String sub = mContext.getResources().getString(R.string.theme_external_storage_folder);
        final String cache = mContext.getResources().getString(R.string.cache_external_storage_folder);
        // Example: folder strings A, B and C give the relative path A/B/C under the external
        // storage directory.
        final String path = main + "/" + sub + "/" + cache;
        // Checks if SDcard is mounted
        File cacheDir = null;
        boolean mounted = Environment.MEDIA_MOUNTED
                .equals(Environment.getExternalStorageState());
        // If storage is not mounted or this process lacks the write permission, cacheDir stays
        // null and the internal cache dir is returned.
        if (mounted && mContext.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            cacheDir = new File(Environment.getExternalStorageDirectory(), path);
        // && binds tighter than ||, so the fallback applies when no folder was chosen, or when the
        // folder is missing and mkdirs fails. An existing folder is used without calling mkdirs.
        if (cacheDir == null || !cacheDir.exists() && !cacheDir.mkdirs()) {
            return mContext.getCacheDir(); // can't create the folder, fallback default location.
        }
        return cacheDir;
    }
}
