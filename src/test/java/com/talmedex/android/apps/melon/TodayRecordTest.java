/*
 * Exercises the today and record pages of the home screen under Robolectric. It covers the stage
 * text for a selected day, the jump from today to the record page, and marking or undoing period
 * starts and ends with the switch. It also covers storing daily ratings, picking a month and
 * one-time hints. Days are chosen by moving the calendar to a day and clicking the cell tagged
 * with its CalendarDay, so the same listeners run as for a user. Results are checked through the
 * views and through the periods and preferences read back from storage.
 */
package com.talmedex.android.apps.melon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;

import com.halzhang.android.a.a.e_2;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.talmedex.android.apps.melon.b.AppPreferences;
import com.talmedex.android.apps.melon.bean.MensesPeriod;
import com.talmedex.android.apps.melon.ui.home.MainActivity;
import com.talmedex.android.apps.melon.ui.widget.RecordLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class TodayRecordTest extends AppTestBase {

  private static MaterialCalendarView calendar(View page) {
    return (MaterialCalendarView) page.findViewById(R.id.calendarView);
  }

  /** Taps the day as a user does, once its month or week is shown. */
  private static void tap(View page, long day) {
    CalendarDay calendarDay = CalendarDay.from(new Date(day));
    // Without this, a day outside the shown month or week has no cell, and findViewWithTag would
    // return null.
    calendar(page).setCurrentDate(calendarDay);
    calendar(page).findViewWithTag(calendarDay).performClick();
  }

  @Test public void todayPanelShowsTheStageOfTheSelectedDay() {
    // The period runs from day -1 for 5 days, so today is its second day.
    storePeriod(day(-1), 5);
    View today = page(startHome(), 0).getView();
    assertEquals("In Period", text(today, R.id.tv_stage));
    assertEquals("2nd Day", text(today, R.id.tv_stage_days));
    Spanned days = (Spanned) ((TextView) today.findViewById(R.id.tv_stage_days)).getText();
    // Exactly one AbsoluteSizeSpan covers the leading digit of "2nd Day".
    assertEquals(1, days.getSpans(0, 1, AbsoluteSizeSpan.class).length);
    assertEquals("Chance of pregnancy: low", text(today, R.id.tv_probability));

    // Day 6 is past the period, which covers days -1 through 3, and is 7 days before ovulation.
    tap(today, day(6));
    assertEquals("To Ovulation", text(today, R.id.tv_stage));
    assertEquals("7 Days", text(today, R.id.tv_stage_days));

    // The today label moves the selection back to today, which lies inside the period.
    today.findViewById(R.id.tv_today).performClick();
    assertEquals("In Period", text(today, R.id.tv_stage));
  }

  @Test public void recordButtonOpensTheRecordTabOnTheSelectedDay() {
    storePeriod(day(-1), 5);
    MainActivity activity = startHome();
    View today = page(activity, 0).getView();
    View record = page(activity, 1).getView();
    tap(today, day(-1));
    today.findViewById(R.id.btn_record).performClick();
    // The record page shows, its calendar follows the today page's selection, and the switch is on
    // because day -1 lies in the stored period.
    assertFalse(page(activity, 1).isHidden());
    assertEquals(CalendarDay.from(new Date(day(-1))), calendar(record).getSelectedDate());
    assertTrue(((Switch) record.findViewById(R.id.mensesSwitch)).isChecked());

    tap(record, day(2));
    // Day 2 shows the out-of-day panel in place of the record panel, with its stage described.
    assertEquals(View.VISIBLE, record.findViewById(R.id.out_of_day_panel).getVisibility());
    assertEquals("In the day of period stage", text(record, R.id.tv_stage_desc));
    record.findViewById(R.id.btn_back_today).performClick();
    assertEquals(CalendarDay.today(), calendar(record).getSelectedDate());
    assertEquals(View.VISIBLE, record.findViewById(R.id.record_panel).getVisibility());

    // a day before every stored period: the switch there marks a start, not an end
    tap(today, day(-3));
    today.findViewById(R.id.btn_record).performClick();
    assertEquals("Period Start", text(record, R.id.tv_menstrual_title));
    record.findViewById(R.id.mensesSwitch).performClick();
    // After the click, day -3 is the start of the first stored period.
    assertEquals(day(-3), storedPeriods().get(0).start);
  }

  @Test public void periodSwitchMarksStartsAndEndsAndUndoesThem() {
    View record = page(startHome(), 1).getView();
    Switch menses = (Switch) record.findViewById(R.id.mensesSwitch);
    // No period is stored in this test yet, so the switch offers a start.
    tap(record, day(-10));
    assertEquals("Period Start", text(record, R.id.tv_menstrual_title));
    menses.performClick();
    MensesPeriod period = storedPeriods().get(0);
    assertEquals(day(-10), period.start);
    // A start alone yields a 5-day period, day -10 through day -6, and also sets the last period
    // time.
    assertEquals(day(-6), period.end);
    assertEquals(day(-10), AppPreferences.getLastMensesTime(app));

    tap(record, day(-8));
    // Day -8 lies inside that period, so the switch marks an end. The first click ends the period
    // there, and the second click restores the end to day -6.
    assertEquals("Period End", text(record, R.id.tv_menstrual_title));
    menses.performClick();
    assertEquals(day(-8), storedPeriods().get(0).end);
    menses.performClick();
    assertEquals(day(-6), storedPeriods().get(0).end);

    // three days before a stored start, in its last cycle stage: the start moves back
    tap(record, day(-13));
    menses.performClick();
    // Still one period: the new start replaces the old one rather than adding a second period.
    assertEquals(1, storedPeriods().size());
    assertEquals(day(-13), storedPeriods().get(0).start);

    // Day -13 is now the start, so the switch is on, and turning it off removes the whole period.
    assertTrue(menses.isChecked());
    menses.performClick();
    assertTrue(storedPeriods().isEmpty());
  }

  @Test public void dayRecordsAreStoredAndShownAgain() {
    View record = page(startHome(), 1).getView();
    RecordLayout layout = (RecordLayout) record.findViewById(R.id.record_layout);
    // The ml switch is turned on for today only, so the check below can show that it is stored per
    // day.
    record.findViewById(R.id.mlSwitch).performClick();
    tap(record, day(-2));
    for (int id : new int[] {R.id.flowRatingBar, R.id.painRatingBar}) {
      RatingBar bar = (RatingBar) record.findViewById(id);
      // The listener is called directly with fromUser true, the value a user's drag reports. Flow
      // is set to 3 and pain to 2.
      bar.getOnRatingBarChangeListener().onRatingChanged(bar, id == R.id.flowRatingBar ? 3 : 2, true);
    }
    tap(record, day(-3));
    // Day -3 has no record, so flow reads 0. Day -2 then shows 3 and 2 again, and its ml switch is
    // off because only today's was set.
    assertEquals(0, layout.getFlowValue());
    tap(record, day(-2));
    assertEquals(3, layout.getFlowValue());
    assertEquals(2, layout.getPainValue());
    assertFalse(((Switch) record.findViewById(R.id.mlSwitch)).isChecked());
    record.findViewById(R.id.tv_today).performClick();
    assertTrue(((Switch) record.findViewById(R.id.mlSwitch)).isChecked());
  }

  @Test public void pickerMovesTheCalendarToTheChosenMonth() {
    View record = page(startHome(), 1).getView();
    record.findViewById(R.id.tv_year).performClick();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    List<e_2> columns = new ArrayList<>();
    collect(dialog.getWindow().getDecorView(), columns);
    // The year column counts from 1970, so index 60 is 2030. The month column is zero-based, so
    // index 5 is June.
    columns.get(0).setValue(2030 - 1970);
    columns.get(1).setValue(5);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle(0);
    assertEquals("2030", text(record, R.id.tv_year));
    assertEquals("Jun", text(record, R.id.tv_month));
    // A cell tagged 30 June 2030 exists only while the calendar shows that month.
    // GregorianCalendar months are zero-based too, so 5 is June.
    assertTrue(calendar(record).findViewWithTag(CalendarDay.from(new GregorianCalendar(2030, 5, 30))) != null);
  }

  /**
   * A depth-first walk of the dialog's view tree that adds each picker column in layout order. As
   * a result, columns.get(0) is the leftmost column.
   */
  private static void collect(View view, List<e_2> columns) {
    if (view instanceof e_2) columns.add((e_2) view);
    if (view instanceof ViewGroup) {
      for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
        collect(((ViewGroup) view).getChildAt(index), columns);
      }
    }
  }

  @Test public void eachHintShowsOnce() {
    MainActivity activity = startHome();
    // The looper is advanced 300 ms before the first hint window is counted.
    idle(300);
    assertEquals(1, windowsShowing(activity, "Add first record here!"));
    ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.indicator);
    // The record tab is visited twice, yet its hint window must appear only once.
    tabs.getChildAt(1).performClick();
    tabs.getChildAt(0).performClick();
    tabs.getChildAt(1).performClick();
    assertEquals(1, windowsShowing(activity, "Edit your period datas by starts & ends"));

    // A second launch must add no hint window for either page.
    MainActivity again = startHome();
    idle(300);
    ((ViewGroup) again.findViewById(R.id.indicator)).getChildAt(1).performClick();
    // the windows listed are those of every activity, so the counts are the same as before
    assertEquals(1, windowsShowing(again, "Add first record here!"));
    assertEquals(1, windowsShowing(again, "Edit your period datas by starts & ends"));

    // a screen closed before its hint is due is left alone
    Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
    // Time passes after this activity is destroyed, and the test requires only that nothing
    // throws.
    idle(300);
  }
}
