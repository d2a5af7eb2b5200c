/*
 * Click handler for the settings cache button: clears the app cache through ThemeApp, shows a
 * toast, then rereads the cache size and rewrites the label with SettingsFragment.formatSize.
 */
package com.lornetro.wallx.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lornetro.wallx.ThemeApp;

final class ClearCacheListener implements View.OnClickListener {
    final SettingsFragment fragment;
    final TextView cacheText;

    ClearCacheListener(SettingsFragment fragment, TextView cacheText) {
        this.fragment = fragment;
        this.cacheText = cacheText;
    }

    @Override
    public final void onClick(View view) {
        ThemeApp.clearCache(fragment.getActivity());
        Toast.makeText(fragment.getActivity(), "Cache Cleared Successfully", Toast.LENGTH_SHORT).show();
        // Reading the size after clearing makes the label show what is left, in the same wording
        // SettingsFragment uses at start.
        long cacheSizeNew = ThemeApp.getCacheSize();
        cacheText.setText("Current Cache Size " + SettingsFragment.formatSize(cacheSizeNew));
    }
}
