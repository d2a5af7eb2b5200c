/** Stand-in for material-dialogs' Theme enum (shrunk name ae): the light and dark dialog themes. */
package com.afollestad.materialdialogs;

public final class ae {
    public static final int a = android.R.style.Theme_Material_Light_Dialog_Alert;
    public static final int b = android.R.style.Theme_Material_Dialog_Alert;
}
