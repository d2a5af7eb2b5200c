/** Stand-in for the support library's DrawerLayout: a FrameLayout whose start-gravity child is the drawer (openDrawer, closeDrawer, isDrawerOpen). */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private View drawer;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The child laid out at the start edge is the drawer; it starts closed. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        int g = ((LayoutParams) child.getLayoutParams()).gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
        if (g == Gravity.START || g == Gravity.LEFT) {
            drawer = child;
            child.setVisibility(GONE);
        }
    }

    /** Opens the drawer over the content (there is one, at the start edge, whatever the gravity). */
    public void openDrawer(int gravity) {
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
    }

    /** Closes the drawer. */
    public void closeDrawer(int gravity) {
        drawer.setVisibility(GONE);
    }

    /** Whether the drawer is open. */
    public boolean isDrawerOpen(int gravity) {
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    /** A tap beside the open drawer closes it and is not passed on. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isDrawerOpen(Gravity.START) && ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && (ev.getX() < drawer.getLeft() || ev.getX() > drawer.getRight())) {
            closeDrawer(Gravity.START);
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
