/*
 * Holds the four child views of a wallpaper row, looked up once per inflated view.
 * WallImageLoadingListener toggles progress and sets title, while PaletteListener tints the
 * background of bar, which is a TextView.
 */
package com.lornetro.wallx.fragment.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lornetro.wallx.R;

public final class WallViewHolder extends RecyclerView.ViewHolder {
    ImageView image;
    TextView title, bar;
    ProgressBar progress;

    public WallViewHolder(View itemView) {
        super(itemView);

        image = (ImageView) itemView.findViewById(R.id.wall_image);
        title = (TextView) itemView.findViewById(R.id.wall_title);
        bar = (TextView) itemView.findViewById(R.id.wall_bar);
        progress = (ProgressBar) itemView.findViewById(R.id.progress);
    }
}
