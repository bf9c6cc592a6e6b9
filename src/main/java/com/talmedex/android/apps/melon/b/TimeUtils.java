package com.talmedex.android.apps.melon.b;

import java.util.TimeZone;

public class TimeUtils {
  private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

  /**
   * The whole calendar days from one time to another in the local time zone, positive when to is
   * later. Each time is shifted by its own zone offset, so a daylight-saving change between them
   * does not move the count.
   */
  public static int daysBetween(long from, long to) {
    return (int) (localDay(to) - localDay(from));
  }

  public static long daysToMillis(int days) {
    return days * DAY_MILLIS;
  }

  private static long localDay(long time) {
    return Math.floorDiv(time + TimeZone.getDefault().getOffset(time), DAY_MILLIS);
  }
}
