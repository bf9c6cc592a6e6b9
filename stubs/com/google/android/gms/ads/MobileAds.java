// Plain stand-in for the ads library's MobileAds (short name i); no network.
package com.google.android.gms.ads;

import android.content.Context;

public class i {
  /** initialize */
  public static void a(Context context, String appId) {
  }
}
