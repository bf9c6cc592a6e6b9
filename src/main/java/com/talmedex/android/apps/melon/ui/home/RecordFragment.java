/*
 * Builds the record page of the home pager. It shows a month calendar with period, prediction and
 * stage overlays, a panel for the selected day and a month/year picker. Period and cycle lengths
 * come from preferences and feed a CycleCalculator built in onAttach. A future day shows only its
 * predicted stage; today or earlier opens the record panel. Toggling the panel's menses switch
 * inserts, moves, ends or deletes MensesPeriod rows. After that it refreshes the calculator's last
 * start, the overlays' min date and the calendar.
 */
package com.talmedex.android.apps.melon.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.cpiz.android.bubbleview.BubblePopupWindow;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.talmedex.android.apps.melon.R;
import com.talmedex.android.apps.melon.bean.MensesPeriod;
import com.talmedex.android.apps.melon.bean.MensesPeriodDao;
import com.talmedex.android.apps.melon.ui.BaseFragment;
import com.talmedex.android.apps.melon.ui.widget.PeriodDecorator;
import com.talmedex.android.apps.melon.ui.widget.RecordLayout;
import com.talmedex.android.apps.melon.ui.widget.SelectedDayDecorator;
import com.talmedex.android.apps.melon.ui.widget.TodayDecorator;
import com.talmedex.android.apps.melon.b.AnalyticsHelper;
import com.talmedex.android.apps.melon.b.AppPreferences;
import com.talmedex.android.apps.melon.b.CycleCalculator;
import com.talmedex.android.apps.melon.b.DbManager;
import com.talmedex.android.apps.melon.b.TimeUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RecordFragment extends BaseFragment {

  @BindView(R.id.calendarView) MaterialCalendarView mCalendarView;
  @BindView(R.id.tv_month) TextView mMonth;
  @BindView(R.id.tv_year) TextView mYear;
  @BindView(R.id.tv_today) TextView mToday;
  @BindView(R.id.record_layout) RecordLayout mRecordLayout;

  /**
   * Built in onAttach from the stored lengths and last period start; its last start is updated
   * after every switch change.
   */
  private CycleCalculator stageCalculator;

  private int periodLength;
  private int cycleLength;

  /**
   * Created on the first tap of the year label and reused afterwards, together with the two
   * adapters.
   */
  private com.halzhang.android.a.a.c_2 monthYearPicker;
  private YearAdapter yearAdapter;
  private MonthAdapter monthAdapter;
  /**
   * Holds the five overlays added in onCreateView so their min date can be updated together after
   * an edit.
   */
  private List<PeriodDecorator> periodDecorators = new ArrayList<>(4);
  /**
   * The calendar tells it of taps only, so it is called again after each selection made in code.
   */
  private OnDateSelectedListener dateSelectedListener;

  public static RecordFragment newInstance() {
    return new RecordFragment();
  }

  /**
   * The lengths must be read before the calculator is built, since createStageCalculator reads
   * these fields.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    periodLength = AppPreferences.getMensesLength(context);
    cycleLength = AppPreferences.getMensesCycle(context);
    stageCalculator = createStageCalculator(context);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_record, container, false);
    ButterKnife.bind(this, view);
    mCalendarView.setTopbarVisible(false);
    mCalendarView.setShowWeekDays(false);

    final Context context = getContext();
    final Calendar now = Calendar.getInstance();
    // Sets the labels for the current month, since no month-change event arrives for the first
    // month shown.
    showMonthAndYear(now.getTimeInMillis(), now.get(Calendar.YEAR));
    mCalendarView.setSelectedDate(now.getTime());
    mCalendarView.state().edit()
        .setCalendarDisplayMode(CalendarMode.MONTHS)
        .commit();
    DbManager dbManager = DbManager.getInstance(context);
    MensesPeriodDao dao = dbManager.getMensesPeriodDao();
    // With rows sorted by ascending start, the first is the earliest period; with none stored, 0
    // is passed to every overlay.
    List<MensesPeriod> list =
        dao.queryBuilder().orderAsc(MensesPeriodDao.Properties.Start).list();
    long lastMensesTime = list.size() > 0 ? list.get(0).start : 0;
    periodDecorators.add(new PeriodDecorator(context,
        ContextCompat.getColor(context, R.color.period), stageCalculator, 11,
        lastMensesTime));
    periodDecorators.add(new PeriodDecorator(context,
        ContextCompat.getColor(context, R.color.predictive), stageCalculator, 12,
        lastMensesTime));
    periodDecorators.add(new PeriodDecorator(context,
        ContextCompat.getColor(context, R.color.pregnancy), stageCalculator, 3,
        lastMensesTime));
    periodDecorators.add(new PeriodDecorator(context,
        ContextCompat.getColor(context, R.color.pregnancy), stageCalculator, 5,
        lastMensesTime));
    periodDecorators.add(new PeriodDecorator(context,
        ContextCompat.getColor(context, R.color.pregnancy), stageCalculator, 4,
        lastMensesTime));
    mCalendarView.addDecorators(new SelectedDayDecorator(context), new TodayDecorator(context));
    mCalendarView.addDecorators(periodDecorators);
    // Days after today get only the stage text computed by the calculator. Today and earlier open
    // the record panel bound to that day.
    dateSelectedListener = new OnDateSelectedListener() {
      @Override
      public void onDateSelected(MaterialCalendarView materialCalendarView, CalendarDay day,
          boolean b) {
        if (day.isAfter(CalendarDay.today())) {
          mRecordLayout.showOutOfDayPanel();
          int rate = stageCalculator.getPregnancyRateLevel(day.getDate().getTime());
          String statusName = CycleCalculator.getStatusName(rate);
          mRecordLayout.setStageDesc(getString(R.string.in_the_day_of_stage, statusName));
        } else {
          mRecordLayout.showRecordPanel();
          mRecordLayout.bindDate(day.getDate(), stageCalculator);
        }
      }
    };
    mCalendarView.setOnDateChangedListener(dateSelectedListener);

    // Keeps the month and year labels in step as the calendar pages to another month.
    mCalendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
      @Override
      public void onMonthChanged(MaterialCalendarView materialCalendarView, CalendarDay calendarDay) {
        showMonthAndYear(calendarDay.getDate().getTime(), calendarDay.getYear());
      }
    });
    mToday.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mCalendarView.setSelectedDate(Calendar.getInstance());
        dateSelectedListener.onDateSelected(mCalendarView, mCalendarView.getSelectedDate(), true);
        mCalendarView.l();
      }
    });
    mYear.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        showMonthYearPicker();
      }
    });
    // Binds the panel to the initially selected day, for which no selection event fires.
    mRecordLayout.bindDate(mCalendarView.getSelectedDate().getDate(), stageCalculator);
    mRecordLayout.setOnMensesSwitchCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The switch's tag tells its kind: 1 marks a period start and any other value an end. An
        // untagged switch is ignored.
        if (buttonView.getTag() == null) return;
        int tag = (int) buttonView.getTag();
        long selectedDay = mCalendarView.getSelectedDate().getDate().getTime();
        // The lengths are reread on each change so values saved to preferences since onAttach are
        // used.
        periodLength = AppPreferences.getMensesLength(buttonView.getContext());
        cycleLength = AppPreferences.getMensesCycle(buttonView.getContext());
        MensesPeriodDao mensesPeriodDao = DbManager.getInstance(context).getMensesPeriodDao();
        if (isChecked) {
          if (tag == 1) {
            // Looks for periods that start after the selected day. With none, a new period of
            // periodLength days starts there. Otherwise a calculator anchored at the next period's
            // start rates the selected day, and cycleDays adds one to TimeUtils.daysBetween.
            List<MensesPeriod> periodList = mensesPeriodDao.queryBuilder()
                .where(MensesPeriodDao.Properties.Start.gt(selectedDay))
                .orderAsc(MensesPeriodDao.Properties.Start)
                .list();
            if (periodList == null || periodList.isEmpty()) {
              mensesPeriodDao.insert(MensesPeriod.create(selectedDay, periodLength));
            } else {
              MensesPeriod nextPeriod = periodList.get(0);
              CycleCalculator calculator = createStageCalculator(nextPeriod.getStart());
              int stage = calculator.getPregnancyRateLevel(selectedDay);
              long cycleDays = TimeUtils.daysBetween(selectedDay, nextPeriod.start) + 1;
              // move the following period's start back instead of adding a new period
              if (stage == 6 && cycleDays < cycleLength) {
                nextPeriod.setStart(selectedDay);
                mensesPeriodDao.update(nextPeriod);
              } else {
                mensesPeriodDao.insert(MensesPeriod.create(selectedDay, periodLength));
              }
            }

            AnalyticsHelper.logEvent(buttonView.getContext(), "action_period_start");
          } else {
            // Ends the latest period that started strictly before the selected day by setting its
            // end to that day.
            List<MensesPeriod> periodList = mensesPeriodDao.queryBuilder()
                .where(MensesPeriodDao.Properties.Start.lt(selectedDay))
                .orderDesc(MensesPeriodDao.Properties.Start)
                .list();
            MensesPeriod period = periodList.get(0);
            period.setEnd(selectedDay);
            mensesPeriodDao.update(period);
            AnalyticsHelper.logEvent(buttonView.getContext(), "action_period_end");
          }
        } else {
          if (tag == 1) {
            // Unchecking a start deletes the first period whose start equals the selected day
            // exactly; with no match nothing changes.
            List<MensesPeriod> periodList = mensesPeriodDao.queryBuilder()
                .where(MensesPeriodDao.Properties.Start.eq(selectedDay))
                .list();
            if (periodList != null && periodList.size() > 0) {
              mensesPeriodDao.delete(periodList.get(0));
            }
          } else {
            // Unchecking an end resets that period's end to periodLength days counted from its
            // start. For example, periodLength 5 gives the start plus 4 days.
            List<MensesPeriod> periodList = mensesPeriodDao.queryBuilder()
                .where(MensesPeriodDao.Properties.End.eq(selectedDay))
                .list();
            if (periodList != null && periodList.size() > 0) {
              MensesPeriod period = periodList.get(0);
              period.setEnd(period.start + TimeUtils.daysToMillis(periodLength - 1));
              mensesPeriodDao.update(period);
            }
          }
        }
        // The newest start (first in descending order) is saved and given to the calculator. The
        // oldest start (last) becomes every overlay's min date. With no rows left, both keep their
        // old values.
        List<MensesPeriod> list = mensesPeriodDao.queryBuilder().orderDesc(MensesPeriodDao.Properties.Start).list();
        if (list.size() > 0) {
          long start = list.get(0).start;
          AppPreferences.setLastMensesTime(context, start);
          stageCalculator.setLastMensesTime(start);
          start = list.get(list.size() - 1).start;
          for (PeriodDecorator decorator : periodDecorators) {
            decorator.setMinDate(start);
          }
        }
        // Redraws the overlays so the changed dates show.
        mCalendarView.invalidateDecorators();
      }
    });

    mRecordLayout.setOnBackTodayBtnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mCalendarView.setSelectedDate(Calendar.getInstance());
        dateSelectedListener.onDateSelected(mCalendarView, mCalendarView.getSelectedDate(), true);
        mCalendarView.l();
      }
    });
    return view;
  }

  /**
   * Takes the last start from preferences. Both overloads use periodLength and cycleLength, so
   * those fields must be set first.
   */
  private CycleCalculator createStageCalculator(Context context) {
    return new CycleCalculator(periodLength, cycleLength, AppPreferences.getLastMensesTime(context));
  }

  /**
   * Anchors a calculator at a given start, used to rate a day against the next stored period.
   */
  private CycleCalculator createStageCalculator(long lastMensesTime) {
    return new CycleCalculator(periodLength, cycleLength, lastMensesTime);
  }

  /**
   * Shows the month as the locale's short month name (pattern MMM) and the year as plain digits.
   */
  private void showMonthAndYear(long timeMillis, int year) {
    SimpleDateFormat dateFormat = new SimpleDateFormat("MMM", Locale.getDefault());
    mMonth.setText(dateFormat.format(new Date(timeMillis)));
    mYear.setText(String.valueOf(year));
  }

  /**
   * The year column starts at now.YEAR - 1970, e.g. a current year of 2000 gives index 30, and the
   * month column at the 0-based Calendar.MONTH. On confirm both indexes are turned back into a
   * year and a 0-based month through the adapters' getItem.
   */
  private void showMonthYearPicker() {
    if (monthYearPicker == null) {
      Calendar now = Calendar.getInstance();
      yearAdapter = new YearAdapter();
      monthAdapter = new MonthAdapter();
      monthYearPicker = new com.halzhang.android.a.a.c_2.a_2(getContext()).a(0, yearAdapter,
          new com.halzhang.android.a.a.e_2.e_3() {
            @Override public void a(com.halzhang.android.a.a.e_2 picker, int newVal, int item) {
            }
          }, now.get(Calendar.YEAR) - 1970).a(1, monthAdapter,
          new com.halzhang.android.a.a.e_2.e_3() {
            @Override public void a(com.halzhang.android.a.a.e_2 picker, int newVal, int item) {
            }
          }, now.get(Calendar.MONTH)).a("Select Month").a();
      monthYearPicker.a(new com.halzhang.android.a.a.c_2.b_2() {
        @Override public void a(com.halzhang.android.a.a.c_2 picker, int[] indexes) {
          int year = (int) yearAdapter.getItem(indexes[0]);
          int month = (int) monthAdapter.getItem(indexes[1]);
          mCalendarView.a(year, month);
        }
      });
    }
    monthYearPicker.a();
  }

  /**
   * Used by MainActivity. It selects the day, updates the panel through the shared listener, then
   * moves the visible month to that day.
   */
  public void selectDate(Calendar calendar){
    mCalendarView.setSelectedDate(calendar);
    dateSelectedListener.onDateSelected(mCalendarView, mCalendarView.getSelectedDate(), true);
    mCalendarView.setCurrentDate(CalendarDay.from(calendar));
  }

  /**
   * Twelve items. getItem returns the 0-based index, while the label is 1-based and zero-padded,
   * e.g. index 0 shows '01'.
   */
  private class MonthAdapter extends com.halzhang.android.a.a.b_2 {

    public Object getItem(int index) {
      return index;
    }

    @Override public String a(int index) {
      return String.format(Locale.getDefault(), "%02d", index + 1);
    }

    @Override public int a() {
      return 12;
    }
  }

  /**
   * 81 items map index i to year 1970 + i, so the picker spans 1970 to 2050.
   */
  private class YearAdapter extends com.halzhang.android.a.a.b_2 {

    public Object getItem(int index) {
      return index + 1970;
    }

    @Override public String a(int index) {
      return String.valueOf(index + 1970);
    }

    @Override public int a() {
      return 81;
    }
  }

  /**
   * Shows the bubble only while the preference reports a first showing, with its arrow pointing
   * down at the menses switch.
   */
  public void showEditHint(){
    if (AppPreferences.isFirstShowRecordFragment(getContext())) {
      View contentView = LayoutInflater.from(getContext()).inflate(R.layout.simple_text_bubble, null);
      BubbleTextView bubbleTextView = contentView.findViewById(R.id.popup_bubble);
      bubbleTextView.setText("Edit your period datas by starts & ends");
      BubblePopupWindow popupView = new BubblePopupWindow(contentView, bubbleTextView);
      popupView.showArrowTo(mRecordLayout.getMensesSwitch(), BubbleStyle.ArrowDirection.Down);
    }
  }

}
