// Plain stand-in for the analytics library's Tracker: no service is reached, each hit is written
// to the Android log (tag "Tracker") with the current screen name.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
  private String screenName;

  public void setScreenName(String screenName) {
    this.screenName = screenName;
  }

  public void send(Map<String, String> hit) {
    Log.i("Tracker", "screen=" + screenName + " hit=" + hit);
  }
}
