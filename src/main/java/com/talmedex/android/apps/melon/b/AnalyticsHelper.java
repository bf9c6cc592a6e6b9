/*
 * Builds Google Analytics event hits as maps of Measurement Protocol parameters (hit type,
 * category, action, label) and sends them through one Tracker. The Tracker is created lazily and
 * shared by every caller. getTracker is synchronized so that two threads asking at once cannot
 * each create one.
 */
package com.talmedex.android.apps.melon.b;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends screens and events through the app's one Tracker.
 */
public class AnalyticsHelper {
  private static Tracker tracker;

  public static synchronized Tracker getTracker(Context context) {
    if (tracker == null) {
      tracker = new Tracker();
    }
    return tracker;
  }

  public static void logEvent(Context context, String category, String action, String label) {
    Map<String, String> hit = new HashMap<>();
    hit.put("&t", "event");
    hit.put("&ec", category);
    hit.put("&ea", action);
    hit.put("&el", label);
    getTracker(context).send(hit);
  }

  /**
   * Files the event under the category "action" and uses the event name as both the action and the
   * label.
   */
  public static void logEvent(Context context, String event) {
    logEvent(context, "action", event, event);
  }
}
