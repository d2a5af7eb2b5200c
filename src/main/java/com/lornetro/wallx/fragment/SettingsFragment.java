/*
 * Settings screen fragment: shows the current cache size and wallpaper directory size as readable
 * text and hooks each clear button to a listener that empties that storage and rewrites the same
 * label. formatSize is static so both listeners reuse the exact label format.
 */
package com.lornetro.wallx.fragment;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.c.a.a.a.aq;
import com.lornetro.wallx.R;
import com.lornetro.wallx.ThemeApp;

public final class SettingsFragment extends Fragment {
    @Override
    public final void onStart() {
        super.onStart();
        ThemeApp.getTracker().a(aq.b().a("&cd", "settings").a());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_list, container, false);
    }

    /**
     * Uses powers of 1000, not 1024: 999 gives "999 B", and 1500000 gives exp 2, prefix M and "1.5
     * MB". Negative sizes also take the byte branch.
     */
    public static String formatSize(long size) {
        String hrSize;
        if (size < 1000) {
            hrSize = size + " B";
        } else {
            int exp = (int) (Math.log(size) / Math.log(1000));
            // exp is at least 1 here because size is at least 1000; Long.MAX_VALUE, about 9.2e18,
            // gives exp 6, so charAt stays within the six prefixes.
            String pre = "kMGTPE".charAt(exp - 1) + "";
            // String.format uses the default locale, so the decimal separator may be a comma.
            hrSize = String.format("%.1f %sB", size / Math.pow(1000, exp), pre);
        }
        return hrSize;
    }

    @SuppressWarnings("deprecation")
    @TargetApi(16)
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getView() is set by now because onCreateView returned the inflated layout before
        // onActivityCreated runs.
        TextView cacheText = (TextView) getView().findViewById(R.id.cachetext);
        Button cacheButton = (Button) getView().findViewById(R.id.cachebutton);

        TextView appDirectoryText = (TextView) getView().findViewById(R.id.appdirectorytext);
        Button appDirectoryButton = (Button) getView().findViewById(R.id.appdirectorybutton);

        long cacheSize = ThemeApp.getCacheSize(); //get the cache size
        cacheText.setText("Current Cache Size " + formatSize(cacheSize)); //byte convert

        long appDirectorySize = ThemeApp.getWallpaperDirSize(); //get the size of the app directory
        appDirectoryText.setText("Current Dir Size " + formatSize(appDirectorySize)); //byte convert

        // Each listener gets its label so it can rewrite it after clearing.
        cacheButton.setOnClickListener(new ClearCacheListener(this, cacheText));
        appDirectoryButton.setOnClickListener(new ClearTempListener(this, appDirectoryText));
    }
}
