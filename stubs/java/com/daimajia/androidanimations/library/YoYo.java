/**
 * Stand-in for AndroidViewAnimations' YoYo: with(technique) gives a composer that plays the
 * technique on a view with ObjectAnimators. (The real library's AAR needs androidx.core, whose
 * classes read their own generated R, which only an Android Gradle build makes.)
 */
package com.daimajia.androidanimations.library;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;

public final class YoYo {
    public static AnimationComposer with(Techniques technique) {
        return new AnimationComposer(technique);
    }

    public static final class AnimationComposer {
        final Techniques t;
        /** Duration in milliseconds. */
        long duration = 1000;

        AnimationComposer(Techniques t) {
            this.t = t;
        }

        public AnimationComposer duration(long millis) {
            duration = millis;
            return this;
        }

        public void playOn(View v) {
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
            set.setDuration(duration);
            set.start();
        }
    }
}
