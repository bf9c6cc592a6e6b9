// Plain stand-in for the audience network's AdSize (short name e_2): c is the 50dp banner.
package com.facebook.ads;

public class e_2 {
  public static final e_2 c = new e_2(50);

  private final int height;

  private e_2(int height) {
    this.height = height;
  }

  public int getHeight() {
    return height;
  }
}
