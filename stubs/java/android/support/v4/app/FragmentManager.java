/** Stand-in for the support library's FragmentManager: runs transactions on the main looper, keeps the back stack and drives each fragment's lifecycle. */
package android.support.v4.app;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import java.util.ArrayList;

public class FragmentManager {
    final FragmentActivity act;
    final ArrayList<Fragment> added = new ArrayList<>();
    final ArrayList<FragmentTransaction> back = new ArrayList<>();
    final ArrayList<Runnable> pending = new ArrayList<>();
    final Handler h = new Handler(Looper.getMainLooper());
    /** Highest fragment state the activity allows: 0 destroyed, 2 created, 3 started, 4 resumed. */
    int state = 2;

    FragmentManager(FragmentActivity act) { this.act = act; }

    public FragmentTransaction beginTransaction() { return new FragmentTransaction(this); }

    /** Reverses the last transaction added to the back stack. */
    public void popBackStack() {
        enqueue(() -> { if (!back.isEmpty()) back.remove(back.size() - 1).undo(); });
    }

    /** The added fragment with this tag, or null. */
    public Fragment findFragmentByTag(String tag) {
        for (Fragment f : added) if (tag.equals(f.tag)) return f;
        return null;
    }

    public int getBackStackEntryCount() { return back.size(); }

    /** Added fragments with a view that asked for the options menu. */
    ArrayList<Fragment> menuFragments() {
        ArrayList<Fragment> r = new ArrayList<>();
        for (Fragment f : added) if (f.menu && f.st > 1) r.add(f);
        return r;
    }

    /** Moves every fragment along with the activity (see state); starting runs pending transactions first. */
    void dispatchState(int s) {
        state = s;
        if (s == 3) exec();
        for (Fragment f : new ArrayList<>(added)) move(f, f.detached && s > 1 ? 1 : s);
        if (s == 0) for (FragmentTransaction t : back) for (FragmentTransaction.Op o : t.ops) for (Fragment f : o.old()) move(f, 0);
    }

    void enqueue(Runnable r) {
        pending.add(r);
        h.post(this::exec);
    }

    void exec() {
        while (!pending.isEmpty()) pending.remove(0).run();
    }

    void add(Fragment f) {
        added.add(f);
        move(f, f.detached && state > 1 ? 1 : state);
    }

    /** Removes f; kept (on the back stack) it only loses its view. */
    void remove(Fragment f, boolean keep) {
        added.remove(f);
        move(f, keep && f.st > 0 ? 1 : 0);
    }

    void show(Fragment f, boolean on) {
        f.detached = !on;
        move(f, on ? state : Math.min(state, 1));
    }

    void move(Fragment f, int t) {
        while (f.st < t) {
            switch (++f.st) {
                case 1:
                    f.act = act;
                    f.fm = this;
                    f.onAttach(act);
                    f.onCreate(null);
                    break;
                case 2:
                    ViewGroup c = act.findViewById(f.containerId);
                    f.view = f.onCreateView(act.getLayoutInflater(), c, null);
                    if (f.view != null) c.addView(f.view);
                    f.onViewCreated(f.view, null);
                    f.onActivityCreated(null);
                    break;
                case 3: f.onStart(); break;
                default: f.onResume();
            }
        }
        while (f.st > t) {
            switch (f.st--) {
                case 4: f.onPause(); break;
                case 3: f.onStop(); break;
                case 2:
                    f.onDestroyView();
                    if (f.view != null) ((ViewGroup) f.view.getParent()).removeView(f.view);
                    f.view = null;
                    break;
                default:
                    f.onDestroy();
                    f.onDetach();
                    f.act = null;
            }
        }
    }
}
