// Stand-in for the calendar library's MaterialCalendarView, written from this app's calls: a grid
// of day cells for the shown month, or one row for the shown week, each cell decorated by every
// decorator whose shouldDecorate holds. It draws no title bar and no week-day row. As in the
// library, only a tap on a day tells the date listener; setSelectedDate tells no one.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class MaterialCalendarView extends LinearLayout {

  /** The display state; edit() changes it. */
  public class State {
    public StateBuilder edit() {
      return new StateBuilder();
    }
  }

  public class StateBuilder {
    private CalendarMode newMode = mode;

    public StateBuilder setCalendarDisplayMode(CalendarMode calendarMode) {
      newMode = calendarMode;
      return this;
    }

    public void commit() {
      mode = newMode;
      show(shown);
    }
  }

  private final List<DayViewDecorator> decorators = new ArrayList<>();
  private CalendarMode mode = CalendarMode.MONTHS;
  private CalendarDay shown = CalendarDay.today();
  private CalendarDay selected;
  private OnDateSelectedListener dateListener;
  private OnMonthChangedListener monthListener;

  public MaterialCalendarView(Context context, AttributeSet attrs) {
    // The stub hands attrs only to LinearLayout and ignores any of the calendar's own XML
    // attributes, such as its display mode or tile size, while the library reads them from that
    // set.
    super(context, attrs);
    setOrientation(VERTICAL);
    build();
  }

  /** This replacement draws no title bar. */
  public void setTopbarVisible(boolean visible) {
  }

  /** This replacement draws no week-day row. */
  public void setShowWeekDays(boolean show) {
  }

  public State state() {
    return new State();
  }

  public void setOnDateChangedListener(OnDateSelectedListener listener) {
    dateListener = listener;
  }

  public void setOnMonthChangedListener(OnMonthChangedListener listener) {
    monthListener = listener;
  }

  public void setSelectedDate(Date date) {
    // A null date throws here, because CalendarDay.from(Date) hands it to Calendar.setTime; the
    // library instead clears the selection for null.
    select(CalendarDay.from(date));
  }

  public void setSelectedDate(Calendar calendar) {
    select(CalendarDay.from(calendar));
  }

  public CalendarDay getSelectedDate() {
    return selected;
  }

  public void addDecorators(DayViewDecorator... newDecorators) {
    addDecorators(Arrays.asList(newDecorators));
  }

  public void addDecorators(Collection<? extends DayViewDecorator> newDecorators) {
    decorators.addAll(newDecorators);
    build();
  }

  public void invalidateDecorators() {
    build();
  }

  /** Shows the month (or week) holding the day. */
  public void setCurrentDate(CalendarDay day) {
    show(day);
  }

  /** Shows a month, counted from 0. */
  public void a(int year, int month) {
    Calendar calendar = Calendar.getInstance();
    calendar.clear();
    calendar.set(year, month, 1);
    show(CalendarDay.from(calendar));
  }

  /** Shows the selected day's month (or week). */
  public void l() {
    show(selected);
  }

  private void select(CalendarDay day) {
    selected = day;
    build();
  }

  private void show(CalendarDay day) {
    CalendarDay before = firstShownDay();
    shown = day;
    build();
    CalendarDay after = firstShownDay();
    if (!after.equals(before) && monthListener != null) monthListener.onMonthChanged(this, after);
  }

  private CalendarDay firstShownDay() {
    Calendar calendar = shown.getCalendar();
    if (mode == CalendarMode.MONTHS) {
      calendar.set(Calendar.DAY_OF_MONTH, 1);
    } else {
      calendar.add(Calendar.DAY_OF_MONTH, -daysIntoWeek(calendar));
    }
    return CalendarDay.from(calendar);
  }

  private static int daysIntoWeek(Calendar calendar) {
    return (calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7;
  }

  private void build() {
    removeAllViews();
    Calendar calendar = firstShownDay().getCalendar();
    int blanks = mode == CalendarMode.MONTHS ? daysIntoWeek(calendar) : 0;
    int days = mode == CalendarMode.MONTHS ? calendar.getActualMaximum(Calendar.DAY_OF_MONTH) : 7;
    LinearLayout row = null;
    for (int cell = 0; cell < blanks + days; cell++) {
      if (cell % 7 == 0) {
        row = new LinearLayout(getContext());
        addView(row);
      }
      View view = new View(getContext());
      if (cell >= blanks) {
        view = dayCell(CalendarDay.from(calendar));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
      }
      row.addView(view, new LayoutParams(0,
          (int) (48 * getResources().getDisplayMetrics().density), 1));
    }
    while (row.getChildCount() < 7) {
      row.addView(new View(getContext()), new LayoutParams(0, 0, 1));
    }
  }

  private TextView dayCell(final CalendarDay day) {
    DayViewFacade facade = new DayViewFacade();
    for (DayViewDecorator decorator : decorators) {
      if (decorator.shouldDecorate(day)) decorator.decorate(facade);
    }
    Calendar calendar = day.getCalendar();
    SpannableString text = new SpannableString(
        String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
    for (Object span : facade.spans) {
      text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    TextView cell = new TextView(getContext());
    cell.setGravity(Gravity.CENTER);
    cell.setText(text);
    cell.setTag(day);
    boolean isSelected = day.equals(selected) && facade.selectionBackground != null;
    cell.setBackground(copy(isSelected ? facade.selectionBackground : facade.background));
    cell.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        select(day);
        if (dateListener != null) dateListener.onDateSelected(MaterialCalendarView.this, day, true);
      }
    });
    return cell;
  }

  private static Drawable copy(Drawable drawable) {
    return drawable == null || drawable.getConstantState() == null
        ? drawable : drawable.getConstantState().newDrawable();
  }
}
