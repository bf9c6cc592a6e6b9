// Stand-in for the picker library's column adapter (short name b_2).
package com.halzhang.android.a.a;

public abstract class b_2 {
  /** The entry count. */
  public abstract int a();

  /** The label of an entry. */
  public abstract String a(int index);
}
