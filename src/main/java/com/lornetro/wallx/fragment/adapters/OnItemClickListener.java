/*
 * Callback that receives the adapter position of a tapped wallpaper row.
 */
package com.lornetro.wallx.fragment.adapters;

public interface OnItemClickListener {
    void onItemClick(int position);
}
