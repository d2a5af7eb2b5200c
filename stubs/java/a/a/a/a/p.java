/** Stand-in for the crash-reporting kit base (shrunk name p): a part that f installs. */
package a.a.a.a;

public abstract class p {
    protected f c;
}
