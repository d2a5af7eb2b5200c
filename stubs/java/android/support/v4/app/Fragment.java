/** Stand-in for the support library's Fragment: lifecycle driven by its FragmentManager, arguments, options-menu flag, permission requests. */
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity act;
    FragmentManager fm;
    String tag;
    /** The view the fragment's view goes into. */
    int containerId;
    Bundle args;
    View view;
    /** 0 none, 1 attached and created, 2 view built, 3 started, 4 resumed. */
    int st;
    boolean menu, detached;

    public void onAttach(Activity activity) {}
    public void onCreate(Bundle state) {}
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) { return null; }
    public void onViewCreated(View view, Bundle state) {}
    public void onActivityCreated(Bundle state) {}
    public void onStart() {}
    public void onResume() {}
    public void onPause() {}
    public void onStop() {}
    public void onDestroyView() {}
    public void onDestroy() {}
    public void onDetach() {}
    public void onSaveInstanceState(Bundle out) {}
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {}
    public void onPrepareOptionsMenu(Menu menu) {}
    public boolean onOptionsItemSelected(MenuItem item) { return false; }
    public void onRequestPermissionsResult(int code, String[] permissions, int[] results) {}

    public final FragmentActivity getActivity() { return act; }
    /**
     * When not attached, act is null and this throws NullPointerException. The library throws
     * IllegalStateException instead, as it does for getString, startActivity and
     * requestPermissions.
     */
    public final Resources getResources() { return act.getResources(); }
    public final String getString(int id) { return act.getString(id); }
    public View getView() { return view; }
    public final Bundle getArguments() { return args; }
    public void setArguments(Bundle b) { args = b; }
    public final FragmentManager getFragmentManager() { return fm; }
    public void startActivity(Intent i) { act.startActivity(i); }

    /** Instances are never rebuilt here, so they are always kept. */
    public void setRetainInstance(boolean retain) {}

    public void setHasOptionsMenu(boolean has) {
        menu = has;
        if (act != null) act.invalidateOptionsMenu();
    }

    public final void requestPermissions(String[] permissions, int code) {
        act.requestPermissionsFor(this, permissions, code);
    }
}
