/*
 * Builds the rows of the navigation drawer list from NavDrawerItem objects. Each getView call
 * inflates one of three layouts: a divider layout for items flagged as both header and divider, a
 * header layout for items flagged as header only, and an item layout with a counter for all
 * others. Every row is then coloured from two inputs, the theme mode returned by ThemeUtils and
 * whether MainActivity.drawerList currently has that position checked. The image display options
 * are built once in the constructor and kept in a package field.
 */
package com.lornetro.wallx.fragment.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornetro.wallx.MainActivity;
import com.lornetro.wallx.R;
import com.lornetro.wallx.preferences.ThemeUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public final class NavDrawerAdapter extends ArrayAdapter {

    private final Context context;
    /**
     * The same list handed to ArrayAdapter; getView casts each element to NavDrawerItem, so it
     * must hold only NavDrawerItem objects.
     */
    private final ArrayList items;
    /**
     * Universal Image Loader options: a colour placeholder while loading, the wallpaper drawable
     * for empty or failed URIs, memory and disk caching, EXIF orientation honoured, and RGB_565
     * bitmaps.
     */
    DisplayImageOptions imageOptions;

    public NavDrawerAdapter(Context context, ArrayList items) {
        super(context, R.layout.activity_drawer_list_item, items);
        this.context = context;
        this.items = items;

        this.imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.color.background_floating_material_dark)
                .showImageForEmptyUri(R.drawable.app_ic_wallpaper_item_image)
                .showImageOnFail(R.drawable.app_ic_wallpaper_item_image)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; every call inflates a fresh row, and each branch below sets
        // background, text colour and typeface explicitly.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView;
        // isHeader and isDivider are Boolean objects that are unboxed here, so every item needs
        // both set to non-null values; isDivider is only consulted when isHeader is true.
        if (((NavDrawerItem) this.items.get(position)).isHeader) {
            if (((NavDrawerItem) this.items.get(position)).isDivider) {
                // Inflated against the parent for layout parameters but not attached, since the
                // list attaches the returned view itself.
                rowView = inflater.inflate(R.layout.activity_drawer_list_item_divider, parent, false);
                RelativeLayout layout = (RelativeLayout) rowView.findViewById(R.id.drawer_item);
                TextView txtTitle = (TextView) rowView.findViewById(R.id.item_title);
                ImageView imgIcon = (ImageView) rowView.findViewById(R.id.navmenuitem_icon);

                // Modes 0 and 2 select the dark styling (dark selected background, black
                // unselected text); any other value selects the light styling, e.g. mode 1 with an
                // unchecked row gives a transparent background and white title.
                int themeMode = ThemeUtils.applyThemeMode(context);
                // Relies on the static MainActivity.drawerList being set before the drawer
                // renders; a checked row gets the theme colour in bold, whatever the mode.
                if (MainActivity.drawerList.isItemChecked(position)) {
                    txtTitle.setTextColor(context.getResources().getColor(R.color.theme));
                    txtTitle.setTypeface(null, Typeface.BOLD);
                    if (themeMode == 0 || themeMode == 2) {
                        layout.setBackgroundColor(context.getResources().getColor(R.color.drawer_selected_dark));
                    } else {
                        layout.setBackgroundColor(context.getResources().getColor(R.color.drawer_selected_light));
                    }
                } else if (themeMode == 0 || themeMode == 2) {
                    layout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    txtTitle.setTextColor(context.getResources().getColor(R.color.black));
                    txtTitle.setTypeface(null, Typeface.NORMAL);
                } else {
                    layout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    txtTitle.setTextColor(context.getResources().getColor(R.color.white));
                    txtTitle.setTypeface(null, Typeface.NORMAL);
                }

                // Title and icon are applied after styling and come straight from the item, so a
                // null icon simply leaves the image view empty.
                txtTitle.setText(((NavDrawerItem) this.items.get(position)).title);
                imgIcon.setImageDrawable(((NavDrawerItem) this.items.get(position)).icon);

            } else {
                // Header-only rows use their own layout but the same title and icon views and the
                // same checked and theme-mode colouring as the divider branch.
                rowView = inflater.inflate(R.layout.activity_drawer_list_item_header, parent, false);
                RelativeLayout layout = (RelativeLayout) rowView.findViewById(R.id.drawer_item);
                TextView txtTitle = (TextView) rowView.findViewById(R.id.item_title);
                ImageView imgIcon = (ImageView) rowView.findViewById(R.id.navmenuitem_icon);

                int themeMode = ThemeUtils.applyThemeMode(context);
                if (MainActivity.drawerList.isItemChecked(position)) {
                    txtTitle.setTextColor(context.getResources().getColor(R.color.theme));
                    txtTitle.setTypeface(null, Typeface.BOLD);
                    if (themeMode == 0 || themeMode == 2) {
                        layout.setBackgroundColor(context.getResources().getColor(R.color.drawer_selected_dark));
                    } else {
                        layout.setBackgroundColor(context.getResources().getColor(R.color.drawer_selected_light));
                    }
                } else if (themeMode == 2 || themeMode == 0) {
                    layout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    txtTitle.setTextColor(context.getResources().getColor(R.color.black));
                    txtTitle.setTypeface(null, Typeface.NORMAL);
                } else {
                    layout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    txtTitle.setTextColor(context.getResources().getColor(R.color.white));
                    txtTitle.setTypeface(null, Typeface.NORMAL);
                }

                txtTitle.setText(((NavDrawerItem) this.items.get(position)).title);
                imgIcon.setImageDrawable(((NavDrawerItem) this.items.get(position)).icon);
            }
        } else {
            // Ordinary rows also carry a counter text view, which follows the title's colour and
            // weight in every case.
            rowView = inflater.inflate(R.layout.activity_drawer_list_item, parent, false);
            RelativeLayout layout = (RelativeLayout) rowView.findViewById(R.id.drawer_item);
            TextView txtTitle = (TextView) rowView.findViewById(R.id.item_title);
            TextView txtCounter = (TextView) rowView.findViewById(R.id.item_counter);
            ImageView imgIcon = (ImageView) rowView.findViewById(R.id.navmenuitem_icon);

            int themeMode = ThemeUtils.applyThemeMode(context);
            if (MainActivity.drawerList.isItemChecked(position)) {
                txtTitle.setTextColor(context.getResources().getColor(R.color.theme));
                txtTitle.setTypeface(null, Typeface.BOLD);
                txtCounter.setTextColor(context.getResources().getColor(R.color.theme));
                txtCounter.setTypeface(null, Typeface.BOLD);
                if (themeMode == 2 || themeMode == 0) {
                    layout.setBackgroundColor(context.getResources().getColor(R.color.drawer_selected_dark));
                } else {
                    layout.setBackgroundColor(context.getResources().getColor(R.color.drawer_selected_light));
                }
            } else if (themeMode == 2 || themeMode == 0) {
                layout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                txtTitle.setTextColor(context.getResources().getColor(R.color.black));
                txtTitle.setTypeface(null, Typeface.NORMAL);
                txtCounter.setTextColor(context.getResources().getColor(R.color.black));
                txtCounter.setTypeface(null, Typeface.NORMAL);
            } else {
                layout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                txtTitle.setTextColor(context.getResources().getColor(R.color.white));
                txtTitle.setTypeface(null, Typeface.NORMAL);
                txtCounter.setTextColor(context.getResources().getColor(R.color.white));
                txtCounter.setTypeface(null, Typeface.NORMAL);
            }

            txtTitle.setText(((NavDrawerItem) this.items.get(position)).title);
            // Items built with the four-argument NavDrawerItem constructor leave counter null.
            txtCounter.setText(((NavDrawerItem) this.items.get(position)).counter);
            imgIcon.setImageDrawable(((NavDrawerItem) this.items.get(position)).icon);
        }

        return rowView;
    }
}
