/** Stand-in for the design library's CoordinatorLayout: a vertical LinearLayout whose AppBarLayout child gets an AppBarLayout.Behavior. */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Children are stacked vertically in this stub, unlike the library's CoordinatorLayout, which
 * overlaps them like a FrameLayout.
 */
public class CoordinatorLayout extends LinearLayout {

    public CoordinatorLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof AppBarLayout) {
            ((LayoutParams) child.getLayoutParams()).behavior = new AppBarLayout.Behavior();
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        Behavior behavior;

        /**
         * The layout_behavior attribute is ignored here; the library instantiates the Behavior it
         * names.
         */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public Behavior getBehavior() {
            return behavior;
        }
    }

    /** Reacts to the coordinator's nested scrolls on behalf of a child. */
    public abstract static class Behavior<V extends View> {
        public boolean onNestedFling(CoordinatorLayout parent, V child, View target,
                                     float velocityX, float velocityY, boolean consumed) {
            return false;
        }
    }
}
