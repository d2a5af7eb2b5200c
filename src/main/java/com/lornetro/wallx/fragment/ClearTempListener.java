/*
 * Click handler for the settings directory button: empties the wallpaper directory through
 * ThemeApp, shows a toast, then rereads the directory size and rewrites the label with
 * SettingsFragment.formatSize.
 */
package com.lornetro.wallx.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lornetro.wallx.ThemeApp;

final class ClearTempListener implements View.OnClickListener {
    final SettingsFragment fragment;
    final TextView tempText;

    ClearTempListener(SettingsFragment fragment, TextView tempText) {
        this.fragment = fragment;
        this.tempText = tempText;
    }

    @Override
    public final void onClick(View view) {
        ThemeApp.clearWallpaperCache();
        Toast.makeText(fragment.getActivity(), "Temp Cleared Successfully", Toast.LENGTH_SHORT).show();
        // The size is read only after clearing, so the label shows what remains, in the same
        // wording SettingsFragment uses at start.
        long appDirectorySizeNew = ThemeApp.getWallpaperDirSize();
        tempText.setText("Current Dir Size " + SettingsFragment.formatSize(appDirectorySizeNew));
    }
}
