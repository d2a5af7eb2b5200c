/** Stand-in for the crash-reporting id manager (shrunk name y): the app's ids. */
package a.a.a.a.a.b;

import android.content.Context;

import java.util.Collection;

public class y {
    public final String b;

    public y(Context context, String packageName, String installer, Collection<?> kits) {
        b = packageName;
    }
}
