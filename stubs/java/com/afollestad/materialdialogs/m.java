/** Stand-in for material-dialogs' MaterialDialog.Builder (shrunk name m), built on AlertDialog.Builder. */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * Setters store the title, message, button labels and colours, layout, theme, list items and
 * callbacks; d() turns them into an AlertDialog wrapped in h, whose positive button calls n's a
 * and then s.a with the checked row, and whose negative button calls n's b.
 */
public class m {
    final Context x;
    CharSequence title, content, pos, neg;
    int pc, nc, layout, theme, sel = -1;
    boolean cancelable = true;
    String[] items;
    s choice;
    n cb;

    public m(Context x) { this.x = x; }

    public m a(int titleRes) { title = x.getString(titleRes); return this; }
    public m a(String t) { title = t; return this; }
    public m b(String c) { content = c; return this; }
    public m c(int res) { pos = x.getString(res); return this; }
    public m c(String t) { pos = t; return this; }
    public m c() { cancelable = false; return this; }
    public m d(String t) { neg = t; return this; }
    public m d(int colour) { pc = colour; return this; }
    public m e(int colour) { nc = colour; return this; }
    public m f(int layoutRes) { layout = layoutRes; return this; }
    public m g(int th) { theme = th; return this; }
    public m a(String[] list) { items = list; return this; }
    public m a(int selected, s callback) { sel = selected; choice = callback; return this; }
    public m a(n callback) { cb = callback; return this; }

    /** Builds the dialog: buttons run the callbacks, then the dialog closes. */
    public h d() {
        AlertDialog.Builder b = new AlertDialog.Builder(x, theme).setTitle(title).setCancelable(cancelable);
        View v = null;
        if (layout != 0) {
            v = LayoutInflater.from(b.getContext()).inflate(layout, null);
            b.setView(v);
        }
        if (items != null) {
            b.setSingleChoiceItems(items, sel, null);
            if (content != null && v == null) {
                // AlertDialog shows either a message or a list: the text goes below the list.
                TextView t = new TextView(b.getContext());
                int p = (int) (24 * x.getResources().getDisplayMetrics().density);
                t.setPadding(p, p / 2, p, 0);
                t.setText(content);
                b.setView(t);
            }
        } else {
            b.setMessage(content);
        }
        final h[] out = new h[1];
        if (pos != null) b.setPositiveButton(pos, (di, w) -> {
            if (cb != null) cb.a(out[0]);
            if (choice != null) choice.a(out[0], out[0].d.getListView().getCheckedItemPosition());
        });
        if (neg != null) b.setNegativeButton(neg, (di, w) -> {
            if (cb != null) cb.b(out[0]);
        });
        out[0] = new h(b.create(), v, pc, nc);
        return out[0];
    }
}
