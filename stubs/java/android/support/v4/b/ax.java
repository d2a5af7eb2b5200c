/** Stand-in for the support library's FragmentTransaction (shrunk name ax): replace, detach, attach, back stack, commit on the main looper. */
package android.support.v4.b;

import java.util.ArrayList;

public class ax implements Runnable {
    /** kind 0 replace, 1 detach, 2 attach; old = the fragments a replace removed. */
    record Op(int kind, x f, ArrayList<x> old) {}

    final aj m;
    final ArrayList<Op> ops = new ArrayList<>();
    boolean toBack;

    ax(aj m) { this.m = m; }

    public ax a() { return this; }

    /** Replaces the fragments in the content container with f. */
    public ax b(x f, String tag) {
        f.tag = tag;
        ops.add(new Op(0, f, new ArrayList<>()));
        return this;
    }

    /** Adds this transaction to the back stack. */
    public ax b() {
        toBack = true;
        return this;
    }

    /** Detaches f: its view is torn down, it stays added. */
    public ax b(x f) {
        ops.add(new Op(1, f, new ArrayList<>()));
        return this;
    }

    /** Attaches f again: its view is built anew. */
    public ax c(x f) {
        ops.add(new Op(2, f, new ArrayList<>()));
        return this;
    }

    /** Commits: runs on the main looper after the caller returns. */
    public void d() { m.enqueue(this); }

    /** Commits allowing state loss (same as d() here). */
    public void e() { d(); }

    @Override
    public void run() {
        for (Op o : ops) {
            if (o.kind() == 0) {
                o.old().addAll(m.added);
                for (x g : o.old()) m.remove(g, toBack);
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
                for (x g : o.old()) m.add(g);
            } else m.show(o.f(), o.kind() == 1);
        }
    }
}
