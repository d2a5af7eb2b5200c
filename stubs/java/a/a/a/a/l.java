/** Stand-in for the crash-reporting install callback (shrunk name l); d does nothing. */
package a.a.a.a;

public class l {
    public static final l d = new l();
}
