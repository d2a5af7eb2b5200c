/** Stand-in for the support library's FragmentActivity: hosts the fragment manager and hands lifecycle, options menu, back and permission results to its fragments. */
package android.support.v4.app;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import java.util.HashMap;

public class FragmentActivity extends Activity {
    private FragmentManager fm;
    private final HashMap<Integer, Fragment> asked = new HashMap<>();

    public FragmentManager getSupportFragmentManager() {
        if (fm == null) fm = new FragmentManager(this);
        return fm;
    }

    @Override
    protected void onStart() {
        super.onStart();
        getSupportFragmentManager().dispatchState(3);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSupportFragmentManager().dispatchState(4);
    }

    @Override
    protected void onPause() {
        getSupportFragmentManager().dispatchState(3);
        super.onPause();
    }

    @Override
    protected void onStop() {
        getSupportFragmentManager().dispatchState(2);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        getSupportFragmentManager().dispatchState(0);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean r = super.onCreateOptionsMenu(menu);
        for (Fragment f : getSupportFragmentManager().menuFragments()) f.onCreateOptionsMenu(menu, getMenuInflater());
        return r;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean r = super.onPrepareOptionsMenu(menu);
        for (Fragment f : getSupportFragmentManager().menuFragments()) f.onPrepareOptionsMenu(menu);
        return r;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (super.onOptionsItemSelected(item)) return true;
        for (Fragment f : getSupportFragmentManager().menuFragments()) if (f.onOptionsItemSelected(item)) return true;
        return false;
    }

    /** Asks for permissions on behalf of f; the result goes back to f. */
    void requestPermissionsFor(Fragment f, String[] permissions, int code) {
        asked.put(code, f);
        requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] results) {
        // Keyed only by code here, so a second fragment using the same code takes the result from
        // the first. The library tells them apart by a per-fragment index folded into the code.
        Fragment f = asked.remove(code);
        if (f != null) f.onRequestPermissionsResult(code, permissions, results);
    }

    @Override
    public void onBackPressed() {
        // The pop is posted to the main looper here, not done at once as in the library.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) getSupportFragmentManager().popBackStack();
        else super.onBackPressed();
    }
}
