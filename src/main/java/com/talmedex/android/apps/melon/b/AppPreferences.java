/*
 * Reads and writes the app's settings and remembered values in one private SharedPreferences file,
 * each value under its own key. A getter returns a default when its key is unset: a 5-day period,
 * a 28-day cycle, and 0 for times and counts. Writes use apply, so the new value is visible in
 * memory at once and reaches disk later. The two first-show flags go through isFirst, which turns
 * a flag to false the first time it is read.
 */
package com.talmedex.android.apps.melon.b;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and remembered times.
 */
public class AppPreferences {
  private static final String NAME = "melon_preferences";
  private static final String MENSES_LENGTH = "menses_length";
  private static final String MENSES_CYCLE = "menses_cycle";
  private static final String LAST_MENSES_TIME = "last_menses_time";
  private static final String LAST_SHOW_TIME = "last_show_time";
  private static final String SHOW_TIMES = "show_times";
  private static final String FIRST_SHOW_TODAY = "first_show_today_fragment";
  private static final String FIRST_SHOW_RECORD = "first_show_record_fragment";

  /**
   * Every accessor looks the file up by name again. Android hands back the same SharedPreferences
   * object for a name within a process, so a value applied by one call is read by the next.
   */
  private static SharedPreferences preferences(Context context) {
    return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
  }

  /**
   * Defaults to 5 days. GuideActivity stores values from 1 to 14 here.
   */
  public static int getMensesLength(Context context) {
    return preferences(context).getInt(MENSES_LENGTH, 5);
  }

  public static void setMensesLength(Context context, int days) {
    preferences(context).edit().putInt(MENSES_LENGTH, days).apply();
  }

  /**
   * Defaults to 28 days. GuideActivity stores values from 15 to 60 here.
   */
  public static int getMensesCycle(Context context) {
    return preferences(context).getInt(MENSES_CYCLE, 28);
  }

  public static void setMensesCycle(Context context, int days) {
    preferences(context).edit().putInt(MENSES_CYCLE, days).apply();
  }

  public static long getLastMensesTime(Context context) {
    // Returns 0 when no menses start has been saved yet.
    return preferences(context).getLong(LAST_MENSES_TIME, 0);
  }

  public static void setLastMensesTime(Context context, long time) {
    preferences(context).edit().putLong(LAST_MENSES_TIME, time).apply();
  }

  /**
   * The time the review prompt was last shown, 0 until then.
   */
  public static long getLastShowTime(Context context) {
    return preferences(context).getLong(LAST_SHOW_TIME, 0);
  }

  public static void setLastShowTime(Context context, long time) {
    preferences(context).edit().putLong(LAST_SHOW_TIME, time).apply();
  }

  public static int getShowTimes(Context context) {
    // Starts at 0 when nothing has been stored.
    return preferences(context).getInt(SHOW_TIMES, 0);
  }

  public static void setShowTimes(Context context, int times) {
    preferences(context).edit().putInt(SHOW_TIMES, times).apply();
  }

  /**
   * True the first time it is asked, false after.
   */
  public static boolean isFirstShowTodayFragment(Context context) {
    return isFirst(context, FIRST_SHOW_TODAY);
  }

  /**
   * True the first time it is asked, false after.
   */
  public static boolean isFirstShowRecordFragment(Context context) {
    return isFirst(context, FIRST_SHOW_RECORD);
  }

  /**
   * Reading with a default of true makes an unset key count as first. False is written only on
   * that read, so the first call for a key returns true and every later call returns false. Each
   * key keeps its own flag.
   */
  private static boolean isFirst(Context context, String key) {
    boolean first = preferences(context).getBoolean(key, true);
    if (first) {
      preferences(context).edit().putBoolean(key, false).apply();
    }
    return first;
  }
}
