// Plain stand-in for the ads library's MobileAds; no network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
  public static void initialize(Context context, String appId) {
  }
}
