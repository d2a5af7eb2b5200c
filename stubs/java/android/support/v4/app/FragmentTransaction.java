/** Stand-in for the support library's FragmentTransaction: replace, detach, attach, back stack, commit on the main looper. */
package android.support.v4.app;

import java.util.ArrayList;

public class FragmentTransaction implements Runnable {
    /** kind 0 replace, 1 detach, 2 attach; old = the fragments a replace removed. */
    record Op(int kind, Fragment f, ArrayList<Fragment> old) {}

    final FragmentManager m;
    final ArrayList<Op> ops = new ArrayList<>();
    boolean toBack;

    FragmentTransaction(FragmentManager m) { this.m = m; }

    /** Replaces the fragments in the container with f. */
    public FragmentTransaction replace(int containerViewId, Fragment f, String tag) {
        f.containerId = containerViewId;
        f.tag = tag;
        ops.add(new Op(0, f, new ArrayList<>()));
        return this;
    }

    /** Adds this transaction to the back stack (the name is not kept). */
    public FragmentTransaction addToBackStack(String name) {
        toBack = true;
        return this;
    }

    /** Detaches f: its view is torn down, it stays added. */
    public FragmentTransaction detach(Fragment f) {
        ops.add(new Op(1, f, new ArrayList<>()));
        return this;
    }

    /** Attaches f again: its view is built anew. */
    public FragmentTransaction attach(Fragment f) {
        ops.add(new Op(2, f, new ArrayList<>()));
        return this;
    }

    /** Commits: runs on the main looper after the caller returns. */
    public void commit() { m.enqueue(this); }

    /** Commits allowing state loss (same as commit() here). */
    public void commitAllowingStateLoss() { commit(); }

    @Override
    public void run() {
        for (Op o : ops) {
            if (o.kind() == 0) {
                o.old().addAll(m.added);
                for (Fragment g : o.old()) m.remove(g, toBack);
                m.add(o.f());
            } else m.show(o.f(), o.kind() == 2);
        }
        if (toBack) m.back.add(this);
    }

    void undo() {
        for (int i = ops.size() - 1; i >= 0; i--) {
            Op o = ops.get(i);
            if (o.kind() == 0) {
                m.remove(o.f(), false);
                for (Fragment g : o.old()) m.add(g);
            } else m.show(o.f(), o.kind() == 1);
        }
    }
}
