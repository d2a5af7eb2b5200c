/*
 * RecyclerView adapter that shows a list of WallpaperItems. Each row is inflated once in
 * onCreateViewHolder and then bound in onBindViewHolder, which attaches a click handler for its
 * position and starts an asynchronous image load through the shared Universal Image Loader
 * instance. Clicks reach the public listener field, which is read at click time and so can be
 * assigned after binding.
 */
package com.lornetro.wallx.fragment.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lornetro.wallx.R;
import com.lornetro.wallx.wallpaper.WallpaperItem;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.List;

public final class WallListAdapter extends RecyclerView.Adapter<WallViewHolder> {

    private final String tag = "WallCatAdapter";
    public OnItemClickListener listener;
    Context context;
    /**
     * Elements are cast to WallpaperItem on each bind.
     */
    private final List items;

    @Override
    public void onBindViewHolder(final WallViewHolder holder, final int position) {

        // Each bind replaces the row's previous click handler, so the position reported is the one
        // from the latest bind.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position));

        final WallpaperItem wall = (WallpaperItem) items.get(position);

        // Uses the loader's default display options and no progress listener; the ImageLoader
        // singleton has to be initialised before the first bind.
        ImageLoader.getInstance().displayImage(wall.url, new ImageViewAware(holder.image), null, new WallImageLoadingListener(this, holder, wall), null);
    }

    @Override
    public WallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_wall_list_item, parent, false);
        return new WallViewHolder(v);

    }

    public WallListAdapter(Context c, List<WallpaperItem> items) {
        this.context = c;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
