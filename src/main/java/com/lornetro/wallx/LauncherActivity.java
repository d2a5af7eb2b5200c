/*
 * Shows a loading screen, checks connectivity, and when connected starts loading the wallpaper
 * list from a URL held in the string resources. onWallpapersLoaded then either stores the groups,
 * plus one card per group, in WallpaperRepository's static fields and opens MainActivity, or
 * brings back the retry views. Whether the launch came from a set-wallpaper intent is recorded in
 * onCreate and later forwarded as the action of the MainActivity intent.
 */
package com.lornetro.wallx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lornetro.wallx.fragment.adapters.WallpaperCard;
import com.lornetro.wallx.wallpaper.NetworkUtils;
import com.lornetro.wallx.wallpaper.WallpaperGroup;
import com.lornetro.wallx.wallpaper.WallpaperItem;
import com.lornetro.wallx.wallpaper.WallpaperLoadCallback;
import com.lornetro.wallx.wallpaper.WallpaperLoadListener;
import com.lornetro.wallx.wallpaper.WallpaperLoader;
import com.lornetro.wallx.wallpaper.WallpaperRepository;

import java.util.ArrayList;

public class LauncherActivity extends FragmentActivity implements WallpaperLoadCallback {

    TextView retryText;
    Button retryButton;
    ProgressBar progressSpinner;
    /**
     * Stays false unless onCreate finds the set-wallpaper action, and it is read only when
     * MainActivity is launched.
     */
    Boolean setWallpaperRequested = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        //checking if we have the android.intent.action.SET_WALLPAPER intent
        String incoming = getIntent().getAction();
        if (incoming != null) {
            // A null action, as when no action is present, leaves the flag false instead of
            // throwing.
            setWallpaperRequested = (incoming.equalsIgnoreCase(Intent.ACTION_SET_WALLPAPER));
        }

        //assigning views
        retryButton = (Button) findViewById(R.id.button_retry);
        retryText = (TextView) findViewById(R.id.text_retry);
        progressSpinner = (ProgressBar) findViewById(R.id.progressSpinner);


        //checking network connection
        if (!NetworkUtils.isConnected(this)) {
            //wallpapers cannot be loaded due to no network
            retryButton.setVisibility(View.VISIBLE);
            // Without network no load is started, so the retry views are the only way forward from
            // here.
            retryText.setVisibility(View.VISIBLE);
            progressSpinner.setVisibility(View.GONE);

        } else {
            //we have network connection, attempt to load the wallpaper list
            String wallpaperUrl = getResources().getString(R.string.wallpaper_test);
            // The load starts only when the resource holds a valid URL; otherwise the spinner
            // stays and no callback is triggered from here.
            if (wallpaperUrl != null && URLUtil.isValidUrl(wallpaperUrl)) {
                WallpaperLoader.load(this, wallpaperUrl, new WallpaperLoadListener(this));
            }

        }
        retryButton.setOnClickListener(new RetryClickListener(this));

    }

    @Override
    public final void onWallpapersLoaded(ArrayList result) {
        //if wallpapers were loaded successfully:
        if (result != null) {
            //saving wallpapers groups
            WallpaperRepository.groups = result;
            // A new list replaces any earlier one, so a repeated successful load does not keep
            // stale cards.
            WallpaperRepository.cards = new ArrayList<>();
            //generating cards for groups
            for (int i = 0; i < WallpaperRepository.groups.size(); i++) {
                // Each group must hold at least one item, because the card takes its thumbnail
                // from the first item.
                WallpaperCard wallpaperCard = new WallpaperCard(((WallpaperGroup) WallpaperRepository.groups.get(i)).name,
                        ((WallpaperItem) ((WallpaperGroup) WallpaperRepository.groups.get(i)).items.get(0)).thumbUrl);
                WallpaperRepository.cards.add(wallpaperCard);
                WallpaperRepository.groups.get(i);
                ((WallpaperGroup) WallpaperRepository.groups.get(i)).items.get(0);
            }
            //finally launching main activity, passing on the set wallpaper action if requested
            Intent mainIntent = new Intent(this, MainActivity.class);
            if (setWallpaperRequested)
                mainIntent.setAction(Intent.ACTION_SET_WALLPAPER);
            // This activity is not finished, so it stays on the back stack beneath MainActivity.
            super.startActivity(mainIntent);
        } else {
            //failed to load wallpapers, restoring the retry button
            retryButton.setVisibility(View.VISIBLE);
            retryText.setVisibility(View.VISIBLE);
            progressSpinner.setVisibility(View.GONE);
        }
    }
}
