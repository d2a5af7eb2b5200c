/** Stand-in for the support library's ActionBar: forwards to the framework action bar. */
package android.support.v7.app;

public class ActionBar {
    final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) { this.bar = bar; }

    public void setHomeAsUpIndicator(int resId) { bar.setHomeAsUpIndicator(resId); }

    public void setDisplayHomeAsUpEnabled(boolean enabled) { bar.setDisplayHomeAsUpEnabled(enabled); }

    public void setTitle(CharSequence title) { bar.setTitle(title); }
}
