/** Stand-in for the crash-reporting logger (shrunk name e); reports go to android.util.Log. */
package a.a.a.a;

public class e {
    public e() {
    }

    public e(byte quiet) {
    }
}
