/** Stand-in for AndroidViewAnimations' animation composer (shrunk name d_2): plays a technique on a view. */
package com.daimajia.a.a;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;

public class d_2 {
    final b_2 t;
    /** Duration in milliseconds. */
    public long c = 1000;

    d_2(b_2 t) {
        this.t = t;
    }

    public void a(View v) {
        float h = v.getHeight();
        Animator alpha = ObjectAnimator.ofFloat(v, "alpha", 0f, 1f);
        AnimatorSet set = new AnimatorSet();
        switch (t) {
            case FadeIn:
                set.play(alpha);
                break;
            case FadeInUp:
                float up = 20 * v.getResources().getDisplayMetrics().density;
                set.playTogether(alpha, ObjectAnimator.ofFloat(v, "translationY", up, 0f));
                break;
            case DropOut:
                set.play(ObjectAnimator.ofFloat(v, "translationY", -(v.getTop() + h), 0f));
                set.setInterpolator(new BounceInterpolator());
                break;
            default:
                set.playTogether(alpha, ObjectAnimator.ofFloat(v, "translationY", h, 0f));
        }
        set.setDuration(c);
        set.start();
    }
}
