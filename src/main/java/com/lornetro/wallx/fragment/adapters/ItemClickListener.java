/*
 * Click handler that WallListAdapter attaches to each row; it forwards the position captured at
 * bind time to the adapter's listener, reading that field at click time and doing nothing while it
 * is null.
 */
package com.lornetro.wallx.fragment.adapters;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final WallListAdapter adapter;
    final int position;

    ItemClickListener(WallListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        if (adapter.listener != null) {

            adapter.listener.onItemClick(position);

        }
    }
}
