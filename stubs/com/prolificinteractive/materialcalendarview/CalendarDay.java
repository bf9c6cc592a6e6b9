// Stand-in for the calendar library's CalendarDay, written from this app's calls: one calendar
// day (year, month from 0, day of month), equal by day.
package com.prolificinteractive.materialcalendarview;

import java.util.Calendar;
import java.util.Date;

public final class CalendarDay {
  private final int year;
  private final int month;
  private final int day;

  private CalendarDay(int year, int month, int day) {
    this.year = year;
    this.month = month;
    this.day = day;
  }

  public static CalendarDay today() {
    return from(Calendar.getInstance());
  }

  public static CalendarDay from(Date date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    return from(calendar);
  }

  public static CalendarDay from(Calendar calendar) {
    return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH));
  }

  /** The start of this day. */
  public Date getDate() {
    return getCalendar().getTime();
  }

  /** A calendar on the start of this day. */
  public Calendar getCalendar() {
    Calendar calendar = Calendar.getInstance();
    calendar.clear();
    calendar.set(year, month, day);
    return calendar;
  }

  public int getYear() {
    return year;
  }

  public boolean isAfter(CalendarDay other) {
    return year != other.year ? year > other.year
        : month != other.month ? month > other.month : day > other.day;
  }

  @Override public boolean equals(Object o) {
    if (!(o instanceof CalendarDay)) return false;
    CalendarDay other = (CalendarDay) o;
    return year == other.year && month == other.month && day == other.day;
  }

  @Override public int hashCode() {
    return (year * 100 + month) * 100 + day;
  }
}
