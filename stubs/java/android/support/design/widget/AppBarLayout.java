/** Stand-in for the design library's AppBarLayout: a vertical LinearLayout with scroll flags on its children and a Behavior that expands it. */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {

    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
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
        int scrollFlags;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        /** Kept only; the bar never scrolls away here. */
        public void setScrollFlags(int flags) {
            scrollFlags = flags;
        }
    }

    public static class Behavior extends CoordinatorLayout.Behavior<AppBarLayout> {
        /** An upward fling (negative velocity) shows the bar fully. */
        @Override
        public boolean onNestedFling(CoordinatorLayout parent, AppBarLayout child, View target,
                                     float velocityX, float velocityY, boolean consumed) {
            if (velocityY < 0) {
                child.setTranslationY(0);
                return true;
            }
            return false;
        }
    }
}
