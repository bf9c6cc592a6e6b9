// Stand-in for the tab library's pager adapter base (short name a_2): pages, titles and icons.
package com.halzhang.android.library;

import android.support.v4.a.i;
import android.support.v4.a.n;

public abstract class a_2 {
  private final n fragmentManager;

  public a_2(n fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  public n getFragmentManager() {
    return fragmentManager;
  }

  /** The page at a position. */
  public abstract i a(int position);

  /** The page count. */
  public abstract int b();

  /** The tab title. */
  public abstract CharSequence c(int position);

  /** The tab icon's drawable id. */
  public abstract int e(int position);
}
