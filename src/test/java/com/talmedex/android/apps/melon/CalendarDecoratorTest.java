/*
 * Checks how the record tab's calendar marks days for stored and predicted periods by reading the
 * spans on each day's text. marks moves the calendar to the day's month and finds the day view by
 * its CalendarDay tag. It then turns the spans into words: a rounded bar becomes "period" or
 * "predictive" by its color, and dot and heart spans add "dot" and "heart".
 */
package com.talmedex.android.apps.melon;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;
import com.talmedex.android.apps.melon.b.AppPreferences;
import com.talmedex.android.apps.melon.ui.widget.HeartSpan;
import com.talmedex.android.apps.melon.ui.widget.RoundedBackgroundSpan;

import java.lang.reflect.Field;
import java.util.Date;

import org.junit.Test;

public class CalendarDecoratorTest extends AppTestBase {

  private MaterialCalendarView calendar;

  /** The marks on a day of the record tab's calendar: "period", "predictive", "dot", "heart". */
  private String marks(long date) throws Exception {
    CalendarDay day = CalendarDay.from(new Date(date));
    calendar.setCurrentDate(day);
    Spanned text = (Spanned) ((TextView) calendar.findViewWithTag(day)).getText();
    StringBuilder marks = new StringBuilder();
    for (RoundedBackgroundSpan bar : text.getSpans(0, text.length(), RoundedBackgroundSpan.class)) {
      // The span's color field is private, so it is read by reflection. Any color other than
      // R.color.period counts as predictive.
      Field color = RoundedBackgroundSpan.class.getDeclaredField("color");
      color.setAccessible(true);
      marks.append(color.getInt(bar) == app.getColor(R.color.period) ? "period " : "predictive ");
    }
    marks.append(text.getSpans(0, text.length(), DotSpan.class).length > 0 ? "dot " : "");
    marks.append(text.getSpans(0, text.length(), HeartSpan.class).length > 0 ? "heart " : "");
    // Each word is added with a trailing space and the result is trimmed, so a day with no marks
    // gives the empty string.
    return marks.toString().trim();
  }

  private void openRecordTab() {
    View record = page(startHome(), 1).getView();
    calendar = (MaterialCalendarView) record.findViewById(R.id.calendarView);
  }

  @Test public void daysAreMarkedByStoredAndPredictedPeriods() throws Exception {
    storePeriod(day(-40), 5);
    storePeriod(day(-12), 5);
    // No lengths are saved, so the defaults apply: a 28-day cycle and a 5-day period. The next
    // predicted period starts at -12 + 28 = day 16.
    AppPreferences.setLastMensesTime(app, day(-12));
    openRecordTab();
    assertEquals("period", marks(day(-11)));
    // Ovulation is cycle day 28 - 14 = 14, so -40 + 14 = -26 gets the heart and -27, just before
    // it, a dot. Day 1 is cycle day 13 counted from -12, so it also gets a dot, while day -5,
    // cycle day 7, gets none.
    assertEquals("heart", marks(day(-26)));
    assertEquals("dot", marks(day(-27)));
    assertEquals("", marks(day(-5)));
    assertEquals("dot", marks(day(1)));
    assertEquals("predictive", marks(day(16)));
    assertEquals("", marks(day(-41)));
  }

  @Test public void nothingIsMarkedBeforeAnyPeriodIsStored() throws Exception {
    openRecordTab();
    // With no stored periods and no saved menses start, all 24 days from -3 to 20 must come back
    // blank.
    for (int offset = -3; offset <= 20; offset++) {
      assertEquals("", marks(day(offset)));
    }
  }
}
