package com.talmedex.android.apps.melon.bean;

import com.talmedex.android.apps.melon.b.TimeUtils;

/**
 * One recorded period: the start day and the end day, both at the start of their day.
 */
public class MensesPeriod {
  private Long id;
  public long start;
  public long end;

  public MensesPeriod(Long id, long start, long end) {
    this.id = id;
    this.start = start;
    this.end = end;
  }

  /**
   * A period from start lasting periodLength days, both ends counted.
   */
  public static MensesPeriod create(long start, int periodLength) {
    return new MensesPeriod(null, start, start + TimeUtils.daysToMillis(periodLength - 1));
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public long getStart() {
    return start;
  }

  public void setStart(long start) {
    this.start = start;
  }

  public void setEnd(long end) {
    this.end = end;
  }

  /**
   * The days from start to end, both counted.
   */
  public int getMensesPeriodLength() {
    return TimeUtils.daysBetween(start, end) + 1;
  }
}
