/*
 * Sets up the app's main screen and answers the callbacks of the wallpaper screens. onCreate
 * applies the theme, then either restores the parsed drawer and wallpaper lists from saved state,
 * parses them from the cached JSON, or clears the cache and queues a fresh cloud request.
 * populateDrawer turns those lists into drawer rows and shows HomeFragment, so it runs only once
 * the data exists. The two lists are shared with handleIntent, saved in onSaveInstanceState, and
 * read back on recreation. The onSave and onImage callbacks drive the loading dialogs and start
 * CropImageActivity with the saved image.
 */
package com.lornetro.wallx;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.ae;
import com.afollestad.materialdialogs.m;
import com.android.volley.Cache;
import com.c.a.a.a.aq;
import com.crashlytics.android.Crashlytics;
import com.lornetro.wallx.fragment.HomeFragment;
import com.lornetro.wallx.fragment.LoadingFragment;
import com.lornetro.wallx.fragment.WallpaperListFragment;
import com.lornetro.wallx.fragment.WallpaperFullCallback;
import com.lornetro.wallx.fragment.adapters.NavDrawerAdapter;
import com.lornetro.wallx.fragment.adapters.NavDrawerItem;
import com.lornetro.wallx.fragment.adapters.StringPair;
import com.lornetro.wallx.preferences.BuildNumberChecker;
import com.lornetro.wallx.preferences.JsonCacheRequest;
import com.lornetro.wallx.preferences.PrefsHelper;
import com.lornetro.wallx.preferences.ThemeUtils;
import com.lornetro.wallx.preferences.state.ToggleState;
import com.lornetro.wallx.wallpaper.NetworkUtils;
import com.lornetro.wallx.wallpaper.WallpaperGroup;
import com.lornetro.wallx.wallpaper.WallpaperItem;
import com.lornetro.wallx.wallpaper.WallpaperJsonParser;
import com.lornetro.wallx.wallpaper.WallpaperSettings;
import com.lornetro.wallx.wallpaper.crop.CropBuilder;
import com.lornetro.wallx.wallpaper.crop.CropImageActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements WallpaperFullCallback {

    /**
     * Static, like drawerList, drawerLayout and currentActivity, so other classes can reach them
     * without an activity reference; each onCreate overwrites them with the newest instance.
     */
    public static Toolbar toolbar;
    public ProgressBar progressSpinner;
    CoordinatorLayout mainContent;
    AppBarLayout appBar;
    public static ListView drawerList;
    public static DrawerLayout drawerLayout;
    public ArrayList<WallpaperGroup> wallGroups;
    public static Activity currentActivity;
    /**
     * Taken when the activity object is constructed; every transaction in this class except
     * showFragment's goes through it.
     */
    FragmentManager fragmentManager = getSupportFragmentManager();
    boolean fragmentCommitted;
    ActionBar actionBar;
    /**
     * Raw list of StringPair entries parsed from the JSON; buildDrawerItems pairs entry i with
     * wallGroups entry i.
     */
    ArrayList drawerItems;
    private final String logTag = "MainActivity";
    private final String drawerCacheKey = "drawer_cache";
    private final String wallCacheKey = "wall_cache";
    /**
     * True only between onImageLoadStart building loadingDialog and onImageLoaded; onProgress and
     * onImageLoaded touch the dialog only while it is set.
     */
    Boolean downloadInProgress = false;
    com.afollestad.materialdialogs.h loadingDialog, grabDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A themetype resource of 0 saves theme 0, and any other value saves theme 1.
        if (getResources().getInteger(R.integer.themetype) == 0) {
            ThemeUtils.saveTheme(this, 0);
        } else {
            ThemeUtils.saveTheme(this, 1);
        }

        // Runs before super.onCreate and setContentView, so whatever it changes is in place before
        // the layout is inflated.
        ThemeUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        progressSpinner = (ProgressBar) findViewById(R.id.base_progressSpinner);
        mainContent = (CoordinatorLayout) findViewById(R.id.main_content);
        appBar = (AppBarLayout) findViewById(R.id.appbar);
        drawerList = (ListView) findViewById(R.id.left_drawer);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // Theme 0 gets the light popup overlay and any other theme gets the dark one, matching the
        // light/dark icon choice used in the drawer.
        if (ThemeUtils.getTheme(this) == 0) toolbar.setPopupTheme(R.style.ThemeOverlay_AppCompat_Light);
        else toolbar.setPopupTheme(R.style.ThemeOverlay_AppCompat_Dark);

        setSupportActionBar(toolbar);
        actionBar = this.getSupportActionBar();

        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.app_ic_drawer);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Translucent status bar with a tinted background on KitKat and below
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.theme_dark);
        }

        fragmentCommitted = false;
        currentActivity = this;

        // On the first launch the timer starts at the current time, so the staleness check below
        // measures from install rather than from 0.
        if (PrefsHelper.isFirstRun(this)) {
            PrefsHelper.setTimer(this, System.currentTimeMillis());
            PrefsHelper.setFirstRun(this, false);
        }

        // A null bundle means a fresh start; a recreated activity takes its lists from the bundle
        // instead and skips the network entirely.
        if (savedInstanceState == null) {
            // LoadingFragment fills the container until populateDrawer swaps in HomeFragment.
            fragmentManager.beginTransaction().replace(R.id.container, new LoadingFragment(), "loading").commit();

            Cache.Entry cached =
                    ThemeApp.getInstance().requestQueue.getCache().get(ThemeApp.wallpaperTestString);

            // Reload from the cloud when nothing is cached or the cache is too old
            boolean needsUpdate = cached == null;
            // The timer holds milliseconds. For example, if js_reload were 3600000 and the timer
            // were set 2 hours ago, the difference 7200000 exceeds it and the data is reloaded
            // even when a cache entry exists.
            needsUpdate |=
                    (System.currentTimeMillis() - PrefsHelper.getTimer(this)) >
                            getResources().getInteger(R.integer.js_reload);

            if (needsUpdate) {
                // The timer is reset before the connection check, so an offline attempt also
                // restarts the reload interval.
                PrefsHelper.setTimer(this, System.currentTimeMillis());
                if (!NetworkUtils.isConnected(this)) {
                    new m(currentActivity)
                            .a(getString(R.string.noconnection))
                            .b(getString(R.string.noconnection_msg))
                            .c(R.string.okay)
                            .a(new ExitDialogCallback(this))
                            .g(getDialogTheme())
                            .d()
                            .show();
                } else {
                    // The old entries are cleared before the request is queued, so a later start
                    // finds either the new response or nothing.
                    ThemeApp.getInstance().requestQueue.getCache().clear();
                    ThemeApp.getInstance().requestQueue.add(createCloudLoader());
                }
            } else {
                try
                {
                    // The cache holds raw bytes, decoded as UTF-8 before parsing. Drawer names and
                    // wallpaper groups come from the same JSON object, each through its own parser
                    // instance.
                    JSONObject jsonObject = new JSONObject(new String(cached.data, "UTF-8"));

                    WallpaperJsonParser parser = new WallpaperJsonParser();
                    drawerItems = parser.parseDrawerItems(jsonObject);

                    parser = new WallpaperJsonParser();
                    wallGroups = parser.parseWallGroups(jsonObject);

                    populateDrawer(drawerItems);
                    // Only this cached path passes the launch intent on; the drawer data must
                    // already be filled because handleIntent reads wallGroups.
                    handleIntent(getIntent());
                }
                catch (final UnsupportedEncodingException
                        | JSONException e)
                {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                    // The unreadable cache is dropped and the data fetched again.
                    ThemeApp.getInstance().requestQueue.getCache().clear();
                    ThemeApp.getInstance().requestQueue.add(createCloudLoader());
                }
            }
        } else {
            // Reads the lists written by onSaveInstanceState under the same keys.
            wallGroups = (ArrayList) savedInstanceState.get(wallCacheKey);
            drawerItems = (ArrayList) savedInstanceState.get(drawerCacheKey);
            populateDrawer(drawerItems);
        }
    }

    /**
     * Builds the request that fetches the wallpaper JSON. It is keyed by
     * ThemeApp.wallpaperTestString, the same string onCreate reads from the cache. Its success and
     * failure results go to WallpaperLoadCallback and MainErrorListener.
     */
    public final JsonCacheRequest
        createCloudLoader() {
        JsonCacheRequest loader;
        loader = new JsonCacheRequest(
                ThemeApp.wallpaperTestString,
                new WallpaperLoadCallback(this),
                new MainErrorListener(this)
        );
        return loader;
    }

    /**
     * Fill the drawer list, open the home fragment and show the changelog when needed.
     *
     * @param drawerSrc drawer source list
     */
    public final void populateDrawer(final List drawerSrc) {
        // Hands the built rows to the adapter and attaches a click listener created with the byte
        // 0.
        drawerList.setAdapter(new NavDrawerAdapter(this, buildDrawerItems(drawerSrc)));
        drawerList.setOnItemClickListener(new DrawerItemClickListener(this, (byte) 0));
        progressSpinner.setVisibility(View.GONE);

        // Replaces whatever the container shows, LoadingFragment included, and clears the toolbar
        // scroll flags so the toolbar stays pinned on the home screen.
        fragmentManager.beginTransaction().replace(R.id.container, new HomeFragment(), "HomeFrag").commit();
        actionBar.setTitle("Home");
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        layoutParams.setScrollFlags(0);

        // The check uses the app-name shared preferences. When it returns 0, both image caches are
        // emptied and the changelog is shown.
        int version = BuildNumberChecker.updateBuildNumber(this, this
                .getSharedPreferences(getResources().getString(R.string.app_name),
                        MODE_PRIVATE));
        if (version == 0) {
            ImageLoader.getInstance().clearDiskCache();
            ImageLoader.getInstance().clearMemoryCache();
            com.afollestad.materialdialogs.h dialog =
                    new m(this)
                            .a(R.string.changelog)
                            .f(R.layout.dialog_changelog)
                            .c(android.R.string.ok)
                            .g(getDialogTheme())
                            .d();
            WebView wv = (WebView) dialog.g().findViewById(R.id.webview);
            wv.getSettings();
            int theme = ThemeUtils.getTheme(this);
            // A transparent WebView background lets the themed changelog page blend with the
            // dialog; theme 0 loads the light page and any other theme loads the dark one.
            wv.setBackgroundColor(getResources().getColor(R.color.transparent));
            if (theme == 0) {
                wv.loadUrl("file:///android_asset/changelog_light.html");
            }
            else {
                wv.loadUrl("file:///android_asset/changelog_dark.html");
            }

            dialog.show();
        }
    }

    /**
     * Build a list of drawer items to be displayed in the drawer.
     *
     * @param drawerSrc Source list
     * @return An {@link ArrayList} of {@link NavDrawerItem} items to populate the drawer.
     */
    private ArrayList buildDrawerItems(final List drawerSrc) {
        // Rows come in a fixed order: Home, one row per category, then Settings, Muzei Settings,
        // Contact, G+ Community and Changelog. For example, 3 categories give 3 + 6 = 9 rows, and
        // Home is always at position 0.
        final ArrayList dynamicDrawerItems = new ArrayList<>();
        dynamicDrawerItems.add(new NavDrawerItem("Home", true, false,
                (ThemeUtils.getTheme(this) == 0) ?
                        getResources().getDrawable(R.drawable.app_ic_slide_home_light) :
                        getResources().getDrawable(R.drawable.app_ic_slide_home_dark)
                )
        );

        // A null or empty source adds no category rows but keeps the six fixed ones.
        if (drawerSrc != null && drawerSrc.size() != 0) {
            for (int i = 0; i < drawerSrc.size(); i++) {
                // Each category row shows the StringPair key, the number of items in the
                // wallGroups entry with the same index, and the URL of its first item. This
                // requires wallGroups to hold at least as many groups as drawerSrc, each with one
                // or more items.
                dynamicDrawerItems.add(new NavDrawerItem(((StringPair) drawerSrc.get(i)).key,
                        Integer.toString(((WallpaperGroup) wallGroups.get(i)).items.size()),
                        ((WallpaperItem)
                                ((WallpaperGroup) wallGroups.get(i)).items.get(0)).url,
                        false, false,
                        (ThemeUtils.getTheme(this) == 0) ?
                                getResources().getDrawable(R.drawable.app_ic_slide_folder_light) :
                                getResources().getDrawable(R.drawable.app_ic_slide_folder_dark)
                ));
            }
        }

        dynamicDrawerItems.add(new NavDrawerItem("Settings",
                true, true, (ThemeUtils.getTheme(this) == 0) ?
                getResources().getDrawable(R.drawable.app_ic_slide_settings_light) : getResources().getDrawable(R.drawable.app_ic_slide_settings_dark)));

        dynamicDrawerItems.add(new NavDrawerItem("Muzei Settings", true,
                false, ThemeUtils.getTheme(this) == 0 ?
                getResources().getDrawable(R.drawable.app_ic_slide_muzei_light) : getResources().getDrawable(R.drawable.app_ic_slide_muzei_dark)));

        dynamicDrawerItems.add(new NavDrawerItem("Contact", true, false, (ThemeUtils.getTheme(this) == 0)?getResources().getDrawable(R.drawable.app_ic_slide_contact_light) : getResources().getDrawable(R.drawable.app_ic_slide_contact_dark)));
        dynamicDrawerItems.add(new NavDrawerItem("G+ Community", true, false, (ThemeUtils.getTheme(this) == 0)?getResources().getDrawable(R.drawable.app_ic_slide_gplus_light) : getResources().getDrawable(R.drawable.app_ic_slide_gplus_dark)));

        dynamicDrawerItems.add(new NavDrawerItem("Changelog", true, false, (ThemeUtils.getTheme(this) == 0) ? getResources().getDrawable(R.drawable.app_ic_slide_changelog_light) : getResources().getDrawable(R.drawable.app_ic_slide_changelog_dark)));
        return dynamicDrawerItems;


    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Passes the "&cd" key with the value "MainActivity" to the ThemeApp tracker on every
        // start.
        ThemeApp.getTracker().a(aq.b().a("&cd", "MainActivity").a());
    }

    /**
     * Mode 0 from applyThemeMode maps to ae.a and any other mode to ae.b; every dialog in this
     * class gets its theme from here.
     */
    final int getDialogTheme() {
        int theme = ThemeUtils.applyThemeMode(this);
        return theme == 0 ? ae.a : ae.b;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent sent to the running activity goes through the same handling as the launch
        // intent.
        handleIntent(intent);
    }

    void handleIntent(Intent intent) {
        String action = intent.getAction();
        // Reset for every intent, whatever its action.
        ToggleState.active = false;
        // Only a set-wallpaper action does anything here, with the action matched
        // case-insensitively.
        if (action != null && action.equalsIgnoreCase(Intent.ACTION_SET_WALLPAPER)) {
            if (!NetworkUtils.isConnected(this)) {
                // Unlike the offline message in onCreate, this one uses DialogDismissCallback
                // rather than ExitDialogCallback.
                new m(this)
                        .a(getString(R.string.noconnection))
                        .b(getString(R.string.noconnection_msg))
                        .c("Okay")
                        .d(getResources().getColor(R.color.theme))
                        .a(new DialogDismissCallback(this))
                        .g(getDialogTheme())
                        .d()
                        .show();
            } else {
                Fragment fragment = new WallpaperListFragment();
                Bundle args = new Bundle();
                // Opens the first wallpaper group, so wallGroups must already be filled and
                // non-empty.
                WallpaperGroup items = (WallpaperGroup) wallGroups.get(0);
                args.putSerializable("WallpaperFrag_data_names",
                        items.name);
                args.putSerializable("WallpaperFrag_data",
                        items.items);
                fragment.setArguments(args);
                fragmentManager.beginTransaction().replace(R.id.container, fragment, "wallpaper").commit();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Both lists go into the bundle so that a recreated activity can rebuild the drawer
        // without reloading.
        outState.putSerializable(drawerCacheKey, drawerItems);
        outState.putSerializable(wallCacheKey, wallGroups);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the theme again on every resume, not only at creation.
        ThemeUtils.applyTheme(this);
    }

    @Override
    public void onBackPressed() {
        // Closing the drawer does not end the method, so the same press also runs one of the
        // branches below.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }

        // While ToggleState.flag is set, back pops the top fragment and restores the toolbar,
        // status bar and, from Lollipop on, navigation bar colours before clearing the flag.
        if (ToggleState.flag == true) {
            fragmentManager.popBackStack();
            toolbar.setBackgroundColor(getResources().getColor(R.color.actionbar_bg));
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.statusbar_bg);
            ToggleState.setFlag(false);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.theme_dark));
                window.setNavigationBarColor(getResources().getColor(R.color.theme));
            }
            toolbar.setTitle("Wallpaper");
        } else if (!TextUtils.equals(toolbar.getTitle(), "Home")) {
            // From any screen not titled "Home", back returns to HomeFragment and checks drawer
            // row 0, the Home row; only on the home screen does back reach the default behaviour.
            fragmentManager.beginTransaction().replace(R.id.container, new HomeFragment(), "HomeFrag").commit();
            drawerList.setItemChecked(0,true);
            toolbar.setTitle("Home");
        } else super.onBackPressed();
    }

    /**
     * Show a {@link Fragment} with a particular tag and set the action bar title.
     *
     * @param f     {@link Fragment} to show
     * @param tag   {@link String} tag to be added to the fragment
     * @param title action bar title
     */
    public final void showFragment(final Fragment f, final String tag, final String title) {
        // Uses its own transaction, and a failing commit is only logged, so the title and app bar
        // below are still updated.
        final FragmentTransaction ft = super.getSupportFragmentManager().beginTransaction();
        fragmentCommitted = false;

        ft.replace(R.id.container, f, tag);

        try {
            ft.commit();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        AppBarLayout.LayoutParams barParams = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        // A fling with a negative vertical velocity, marked as consumed, expands the app bar so
        // the toolbar is visible for the new fragment.
        behavior.onNestedFling(mainContent, appBar, null, 0, -1000, true);

        // Scroll flags of 0 keep the toolbar from scrolling away on this screen.
        barParams.setScrollFlags(0);
        actionBar.setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The home button, shown with the drawer icon set in onCreate, opens the drawer; every
            // other item goes to the default handling.
            case android.R.id.home:
                drawerLayout.openDrawer(Gravity.START);
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public final void onSaveStart() {
        // Kept in a field so onSaveFinished can dismiss it.
        grabDialog =
                new m(this)
                        .a("Grabbing Wallpaper")
                        .f(R.layout.dialog_loading)
                        .c()
                        .g(getDialogTheme())
                        .d();
        grabDialog.show();
    }

    @Override
    public final void onSaveFinished(final List uris) {
        // Guarded because onSaveFinished can run with no prior onSaveStart.
        if (grabDialog != null) {
            grabDialog.dismiss();
        }

        // The list must hold at least two URIs: index 0 is the image to crop and index 1 is where
        // the result goes.
        Uri input = (Uri) uris.get(0),
                output = (Uri) uris.get(1);

        CropBuilder builder = new CropBuilder(input);
        builder.intent.putExtra("output", output);
        // The WallpaperSettings width and height fill both the aspect and the maximum extras; for
        // example, 1080 by 1920 passes 1080/1920 as the aspect and as the size limit.
        int aspectX = WallpaperSettings.width;
        int aspectY = WallpaperSettings.height;
        builder.intent.putExtra("aspect_x", aspectX);
        builder.intent.putExtra("aspect_y", aspectY);
        int maxX = WallpaperSettings.width;
        int maxY = WallpaperSettings.height;
        builder.intent.putExtra("max_x", maxX);
        builder.intent.putExtra("max_y", maxY);
        builder.intent.setClass(this, CropImageActivity.class);
        // 6709 is the crop request code
        startActivityForResult(builder.intent, 6709);
    }

    @Override
    public final void onImageLoadStart(final String src, final ImageView image) {
        // An image already on the disk cache gets no dialog, and downloadInProgress stays false,
        // so the progress callbacks ignore it.
        File cached = ImageLoader.getInstance().getDiskCache().get(src);
        File resolved = cached != null && cached.exists() ? cached : null;

        if (resolved == null) {
            downloadInProgress = true;
            // Cancelling uses ThemeResetCallback, which receives the ImageView being loaded.
            loadingDialog =
                    new m(this)
                            .a("Grabbing wall from cloud")
                            .d("Cancel")
                            .f(R.layout.dialog_loading_full)
                            .e(getResources().getColor(R.color.theme))
                            .a(new ThemeResetCallback(this, image))
                            .c()
                            .g(getDialogTheme())
                            .d();
            ProgressBar bar = (ProgressBar)
                    loadingDialog.g().findViewById(R.id.progressHorizontal);
            // Starts the bar at 0 so a reused layout does not show progress from an earlier
            // download.
            bar.setProgress(0);
            loadingDialog.show();
        }
    }

    @Override
    public final void onProgress(final int current, final int total) {
        if (downloadInProgress) {
            View v = loadingDialog.g();
            TextView currentText = (TextView) v.findViewById(R.id.current);
            TextView totalText = (TextView) v.findViewById(R.id.total);
            ProgressBar bar = (ProgressBar) v.findViewById(R.id.progressHorizontal);

            // Progress is a percentage in float arithmetic. For example, 512000 of 2048000 bytes
            // gives round(25.0) = 25.
            bar.setProgress(Math.round(100f * current / total));
            // Theme mode 0 gets black counters and any other mode gets white ones, set again on
            // every update.
            if (ThemeUtils.applyThemeMode(this) == 0) {
                currentText.setTextColor(getResources().getColor(R.color.black));
                totalText.setTextColor(getResources().getColor(R.color.black));
            } else {
                currentText.setTextColor(getResources().getColor(R.color.white));
                totalText.setTextColor(getResources().getColor(R.color.white));
            }

            // Integer division by 1000 truncates. For example, 512000 shows "512 KB", and anything
            // under 1000 bytes shows "0 KB".
            int currentKb = current / 1000;
            int totalKb = total / 1000;

            currentText.setText(Integer.toString(currentKb) + " KB");
            totalText.setText(Integer.toString(totalKb) + " KB");
        }
    }

    @Override
    public final void onImageLoaded() {
        // Resetting the flag here stops any later onProgress call from touching the dismissed
        // dialog.
        if (downloadInProgress) {
            loadingDialog.dismiss();
            downloadInProgress = false;
        }
    }
}
