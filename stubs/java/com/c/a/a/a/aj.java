/** Stand-in for the analytics usage flags (shrunk name aj). */
package com.c.a.a.a;

public enum aj { SET_DRY_RUN, SET_APP_OPT_OUT, CONSTRUCT_EVENT }
