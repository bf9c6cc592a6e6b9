// Plain stand-in for the ads library's AdRequest (short name c_2) and its builder a_2.
package com.google.android.gms.ads;

public class c_2 {

  public static class a_2 {
    /** build */
    public c_2 a() {
      return new c_2();
    }
  }
}
