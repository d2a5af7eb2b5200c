/*
 * Plain data holder for one drawer row; NavDrawerAdapter reads title, icon, counter and both flags
 * through package access to pick and fill a row layout.
 */
package com.lornetro.wallx.fragment.adapters;

import android.graphics.drawable.Drawable;

/**
 * Navigation Drawer Item class
 */

public final class NavDrawerItem {
    String title;
    Drawable icon;
    private boolean highlighted = false;
    String counter;
    Boolean isHeader;
    Boolean isDivider;
    @SuppressWarnings("unused")
    private String subtitle;

    /**
     * Leaves counter and subtitle null; isHeader and isDivider must be non-null because the
     * adapter unboxes them.
     */
    public NavDrawerItem(String title, Boolean isHeader, Boolean isDivider, Drawable icon) {
        this.title = title;
        this.isHeader = isHeader;
        this.isDivider = isDivider;
        this.icon = icon;
    }

    public NavDrawerItem(String title, String counter, String subtitle, Boolean isHeader, Boolean isDivider, Drawable icon) {
        this.title = title;
        this.counter = counter;
        this.subtitle = subtitle;
        this.isHeader = isHeader;
        this.isDivider = isDivider;
        this.icon = icon;
    }
}
