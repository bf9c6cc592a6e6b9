// Stand-in for the calendar library's OnMonthChangedListener.
package com.prolificinteractive.materialcalendarview;

public interface OnMonthChangedListener {
  void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
