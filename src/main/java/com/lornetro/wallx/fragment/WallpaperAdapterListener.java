/*
 * Item click handler for the wallpaper grid adapter: replaces the container with a
 * WallpaperFullFragment for the tapped item and adds the change to the back stack, so Back returns
 * to the list.
 */
package com.lornetro.wallx.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lornetro.wallx.R;
import com.lornetro.wallx.fragment.adapters.OnItemClickListener;

import java.io.Serializable;

final class WallpaperAdapterListener implements OnItemClickListener {
    final WallpaperListFragment fragment;

    WallpaperAdapterListener(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position) {
        //Sets the next fragment to be the wallpaper full view fragment
        Fragment fullScreenImageFragment = new WallpaperFullFragment();

        Bundle bundle = new Bundle();

        // Reads the list fragment's shared wallpapers field; position must be in range and the
        // item Serializable, or get or the cast throws.
        bundle.putSerializable("wallpaper_fragment_data", (Serializable) this.fragment.wallpapers.get(position));
        fullScreenImageFragment.setArguments(bundle);
        this.fragment.getFragmentManager().beginTransaction().replace(R.id.container, fullScreenImageFragment, "wallpaperfull").addToBackStack(null).commit();
    }
}
