/** Stand-in for the analytics log levels (shrunk name ap). */
package com.c.a.a.a;

public enum ap { VERBOSE, INFO, WARNING, ERROR }
