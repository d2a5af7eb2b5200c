/** Stand-in for AndroidViewAnimations' Techniques enum (shrunk name b_2): the ones the app uses. */
package com.daimajia.a.a;

public enum b_2 {
    FadeIn, FadeInUp, DropOut, SlideInUp
}
