// Stand-in for the tab library's pager adapter base (short name a_2): pages, titles and icons.
package com.halzhang.android.library;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public abstract class a_2 {
  private final FragmentManager fragmentManager;

  public a_2(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  public FragmentManager getFragmentManager() {
    return fragmentManager;
  }

  public abstract Fragment getItem(int position);

  public abstract int getCount();

  public abstract CharSequence getPageTitle(int position);

  /** The tab icon's drawable id. */
  public abstract int e(int position);
}
