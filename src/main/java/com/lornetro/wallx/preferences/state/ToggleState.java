package com.lornetro.wallx.preferences.state;

/**
 * Holds shared toggle flags.
 */
public final class ToggleState {

    public static boolean active = false;

    /**
     * Last value passed to setFlag
     */
    public static boolean flag = false;

    /**
     * Replaces the shared static flag. Nothing is persisted.
     */
    public static void setFlag(boolean value){

        flag = value;
    }

}
