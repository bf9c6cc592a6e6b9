// Stand-in for the support library's Fragment, written for this app: it runs on the framework's
// android.app.Fragment, whose callbacks and helpers carry the same names.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
