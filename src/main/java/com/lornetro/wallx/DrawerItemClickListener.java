/*
 * Turns taps on the navigation drawer list into navigation. Each tap first undoes a pending
 * ToggleState mode by popping the back stack and restoring the toolbar and system bar colours. It
 * then checks the tapped row and dispatches on its position: fixed positions open home, settings,
 * the MuzeiSettings activity, contact, a link from R.string.app_gplus or a changelog dialog. Every
 * other position opens a WallpaperListFragment for the wallpaper group at position minus one. The
 * drawer is closed at the end if it is open.
 */
package com.lornetro.wallx;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Toast;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.m;
import com.lornetro.wallx.fragment.ContactFragment;
import com.lornetro.wallx.fragment.HomeFragment;
import com.lornetro.wallx.fragment.SettingsFragment;
import com.lornetro.wallx.fragment.WallpaperListFragment;
import com.lornetro.wallx.muzei.MuzeiSettings;
import com.lornetro.wallx.preferences.ThemeUtils;
import com.lornetro.wallx.preferences.state.ToggleState;
import com.lornetro.wallx.wallpaper.WallpaperGroup;
import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * Listener class for Drawer
 */
final class DrawerItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MainActivity activity;

    private DrawerItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this non-private constructor only delegates to the private
     * one.
     */
    DrawerItemClickListener(MainActivity activity, byte marker) {
        this(activity);
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        int i = position;
        // While ToggleState.flag is set, the top back-stack entry is popped and the flag cleared
        // before any navigation. The toolbar, the status bar tint and, on newer Android, the
        // window bar colours go back to their default resources.
        if (ToggleState.flag) {
            activity.fragmentManager.popBackStack();
            ToggleState.setFlag(false);
            MainActivity.toolbar.setBackgroundColor(activity.getResources().getColor(R.color.actionbar_bg));
            final SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.statusbar_bg);
            // setStatusBarColor and setNavigationBarColor exist only from API 21, and they take
            // effect only when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so the flag is added
            // first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(R.color.theme_dark));
                window.setNavigationBarColor(activity.getResources().getColor(R.color.theme));
            }
        }
        // Positions 0 and 17 to 21 are fixed rows, and any other position p is read as wallGroups
        // index p - 1.
        MainActivity.drawerList.setItemChecked(position, true);
        // Update the main Content by replacing fragments
        if (i == 0) {
            activity.showFragment(new HomeFragment(), "HomeFrag", "Home");
        } else if (i == 17) {
            activity.showFragment(new SettingsFragment(), "settings", "Settings");
        } else if (i == 18) {
            Intent intent = new Intent(activity, MuzeiSettings.class);
            activity.startActivity(intent);
        } else if (i == 19) {
            activity.showFragment(new ContactFragment(), "contact", "Contact");
        } else if (i == 20) {
            // If no installed app handles ACTION_VIEW for this URI, startActivity throws
            // ActivityNotFoundException, which is caught and shown as a toast.
            Intent rateIntent = new Intent(android.content.Intent.ACTION_VIEW).setData(Uri.parse(activity.getString(R.string.app_gplus)));
            try {
                //Open Play Store
                activity.startActivity(rateIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
        } else if (i == 21) {
            h dialog = new m(activity)
                    .a(R.string.changelog)
                    .f(R.layout.dialog_changelog)
                    .c(android.R.string.ok)
                    .g(activity.getDialogTheme())
                    .d();
            // The WebView comes from the view returned by dialog.g() and is filled before show(),
            // so the page is already loading when the dialog appears.
            WebView wv = (WebView) dialog.g().findViewById(R.id.webview);
            wv.getSettings();
            int theme = ThemeUtils.getTheme(activity);
            wv.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
            // A theme value of 0 picks the light changelog page and any other value picks the dark
            // one. The transparent background lets the dialog colour show behind either page.
            if (theme == 0) {
                wv.loadUrl("file:///android_asset/changelog_light.html");
            } else {
                wv.loadUrl("file:///android_asset/changelog_dark.html");
            }
            dialog.show();
        } else {
            Fragment fragment = new WallpaperListFragment();
            Bundle args = new Bundle();
            // Example: position 3 reads wallGroups index 2. The group's name and items reach the
            // fragment as serializable arguments. The replace is committed without a back-stack
            // entry, unlike the showFragment calls above.
            WallpaperGroup wallpaperGroup = activity.wallGroups.get(i - 1);
            args.putSerializable("WallpaperFrag_data_names", wallpaperGroup.name);
            args.putSerializable("WallpaperFrag_data", wallpaperGroup.items);
            fragment.setArguments(args);
            activity.fragmentManager.beginTransaction().replace(R.id.container, fragment, "wallpaper").commit();
        }

        // Close the drawer if it is open
        if (MainActivity.drawerLayout.isDrawerOpen(Gravity.START)) {
            MainActivity.drawerLayout.closeDrawer(Gravity.START);
        }
    }
}
