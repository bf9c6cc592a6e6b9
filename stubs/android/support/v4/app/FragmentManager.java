// Stand-in for the support library's FragmentManager (short name n), over the framework's own.
package android.support.v4.a;

import android.app.FragmentManager;

public class n {
  private final FragmentManager manager;

  public n(FragmentManager manager) {
    this.manager = manager;
  }

  /** The framework manager this one wraps, for the pager's transactions. */
  public FragmentManager getManager() {
    return manager;
  }

  /** findFragmentByTag */
  public i a(String tag) {
    return (i) manager.findFragmentByTag(tag);
  }
}
