// Stand-in for the support library's FragmentManager, over the framework's own.
package android.support.v4.app;

public class FragmentManager {
  private final android.app.FragmentManager manager;

  public FragmentManager(android.app.FragmentManager manager) {
    this.manager = manager;
  }

  /** The framework manager this one wraps, for the pager's transactions. */
  public android.app.FragmentManager getManager() {
    return manager;
  }

  public Fragment findFragmentByTag(String tag) {
    return (Fragment) manager.findFragmentByTag(tag);
  }
}
