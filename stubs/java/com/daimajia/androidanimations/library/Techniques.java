/** Stand-in for AndroidViewAnimations' Techniques enum: the ones the app uses. */
package com.daimajia.androidanimations.library;

public enum Techniques {
    FadeIn, FadeInUp, DropOut, SlideInUp
}
