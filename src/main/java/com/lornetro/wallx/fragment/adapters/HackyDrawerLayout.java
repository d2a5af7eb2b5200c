/*
 * A DrawerLayout subclass that keeps the three standard view constructors and changes only touch
 * interception, so a failure inside the base class's interception is logged rather than propagated
 * out of the touch dispatch.
 */
package com.lornetro.wallx.fragment.adapters;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyDrawerLayout extends DrawerLayout {

    public HackyDrawerLayout(Context context) {
        super(context);
    }

    public HackyDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HackyDrawerLayout(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
    }

    // Errors thrown while intercepting touches are swallowed and the event is not intercepted
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Starts false and is only replaced when the super call returns normally, so a throwing
        // call falls through to the final return with false.
        boolean flag = false;
        try {
            flag = super.onInterceptTouchEvent(ev);
            return flag;
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return flag;
    }
}
