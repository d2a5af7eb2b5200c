/*
 * Wallpaper grid screen: takes a list of wallpapers and an optional title from its arguments,
 * shows them in a RecyclerView grid whose column count comes from PrefsHelper, and opens a
 * full-screen fragment for a tapped item. The wallpapers field is shared with
 * WallpaperAdapterListener, which reads the tapped item from it. A menu item titled Columns shows
 * a chooser preselected with the current column count.
 */
package com.lornetro.wallx.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.afollestad.materialdialogs.ae;
import com.c.a.a.a.aq;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lornetro.wallx.R;
import com.lornetro.wallx.ThemeApp;
import com.lornetro.wallx.fragment.adapters.WallListAdapter;
import com.lornetro.wallx.preferences.PrefsHelper;
import com.lornetro.wallx.preferences.ThemeUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;

public final class WallpaperListFragment extends Fragment implements AdapterView.OnItemClickListener {
    ArrayList wallpapers;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wall_list, container, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps it, and its wallpapers field, across configuration changes;
        // setHasOptionsMenu is needed for onOptionsItemSelected to be called.
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // getArguments() must not be null here, and the entry must hold a list whose items are
        // Serializable, because both click paths cast them when building the full view.
        wallpapers = (ArrayList) getArguments().getSerializable("WallpaperFrag_data");
        //Use the passed name as title when there is one
        if (getArguments().getSerializable("WallpaperFrag_data_names") != null)
            actionBar.setTitle((String) getArguments().getSerializable("WallpaperFrag_data_names"));

        RecyclerView mRecyclerView = (RecyclerView) getActivity().findViewById(R.id.recycler_view);
        // Fixed size lets RecyclerView skip remeasuring itself when the adapter's items change.
        mRecyclerView.setHasFixedSize(true);
        // The grid's column count is the one chosen in the Columns dialog.
        GridLayoutManager glm = new GridLayoutManager(getActivity(), PrefsHelper.getColumns(getActivity()));
        mRecyclerView.setLayoutManager(glm);

        //Constructs the adapter and sets the listener.
        WallListAdapter mAdapter = new WallListAdapter(getActivity(), wallpapers);
        mAdapter.listener = new WallpaperAdapterListener(this);
        mRecyclerView.setAdapter(mAdapter);

        YoYo.with(Techniques.SlideInUp).duration(1000).playOn(mRecyclerView);
    }

    @Override
    public final void onStart() {
        super.onStart();

        ThemeApp.getTracker().a(aq.b().a("&cd", "wallpaper").a());
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The item is matched by its title text, so a menu entry with a different title skips this
        // branch.
        if (item.getTitle().equals("Columns")) {
            int theme = ThemeUtils.applyThemeMode(getActivity());
            int appliedTheme;
            // Light theme (0) picks ae.a, anything else ae.b.
            if (theme == 0)
                appliedTheme = ae.a;
            else appliedTheme = ae.b;
            // Maps the stored column count to a chooser index: 1 gives 0, 2 (the default) gives 1,
            // and any other value, such as 3, gives 2.
            int currentCol = 2;
            if (PrefsHelper.getColumns(getActivity()) == 1) {
                currentCol = 0;
            } else if (PrefsHelper.getColumns(getActivity()) == 2) {
                currentCol = 1;
            }

            // The chain receives the title Columns, the column_options strings, a prompt,
            // currentCol with a WallpaperTypeSelectedListener bound to this fragment, the label
            // Choose, the theme colour and appliedTheme; show() then displays the result.
            new com.afollestad.materialdialogs.m(getActivity()).a("Columns").a(
                    getResources().getStringArray(R.array.column_options)).b(
                    "How many Columns would you like to view wallpapers"
            ).a(currentCol, new WallpaperTypeSelectedListener(this)).c(
                    "Choose").d(getResources().getColor(R.color.theme)
            ).g(appliedTheme).d().show();
            // Returning true marks the item as handled, so other handlers are not asked.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Same navigation as WallpaperAdapterListener, with the same argument key, tag and back stack
     * entry, but this path halts image loading first.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //Silently stops all Image Loading and Caching threads
        ImageLoader.getInstance().stop();

        //Sets the next fragment to be the wallpaper full view fragment
        Fragment wallpaperFullFragment = new WallpaperFullFragment();
        Bundle wallFullBundle = new Bundle();
        wallFullBundle.putSerializable("wallpaper_fragment_data", (Serializable) wallpapers.get(position));
        wallpaperFullFragment.setArguments(wallFullBundle);
        getFragmentManager().beginTransaction().replace(R.id.container, wallpaperFullFragment, "wallpaperfull").addToBackStack(null).commit();
    }
}
