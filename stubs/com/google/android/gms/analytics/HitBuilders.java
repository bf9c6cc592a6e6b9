// Plain stand-in for the analytics library's HitBuilders (short name d_2); no service is reached.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class d_2 {

  /** Screen-view hit builder. */
  public static class d_3 {
    /** build */
    public Map<String, String> a() {
      Map<String, String> hit = new HashMap<>();
      hit.put("&t", "screenview");
      return hit;
    }
  }
}
