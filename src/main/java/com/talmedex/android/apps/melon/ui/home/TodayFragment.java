/*
 * Shows a one-week calendar strip with today selected, plus a panel that tells where the chosen
 * day falls in the cycle ("In Period", "To Ovulation", "To Next Period"). It also lets the host
 * start a record for that day. onAttach builds a cycle calculator from saved preferences, and
 * onCreateView hands it to the calendar decorators. Each selection then goes through updateStatus,
 * which builds a fresh calculator from the stored period records via cycleAt and fills the stage,
 * day count and probability texts. selectedDate is shared by the date listeners and the record
 * button, so a record tap carries the day most recently chosen. A first-run tooltip over the
 * record button is posted once the view exists and cancelled when the view is destroyed.
 */
package com.talmedex.android.apps.melon.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.cpiz.android.bubbleview.BubblePopupWindow;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.talmedex.android.apps.melon.R;
import com.talmedex.android.apps.melon.b.AppPreferences;
import com.talmedex.android.apps.melon.b.CycleCalculator;
import com.talmedex.android.apps.melon.b.DbManager;
import com.talmedex.android.apps.melon.b.DisplayUtils;
import com.talmedex.android.apps.melon.b.TimeUtils;
import com.talmedex.android.apps.melon.bean.MensesPeriod;
import com.talmedex.android.apps.melon.bean.MensesPeriodDao;
import com.talmedex.android.apps.melon.ui.BaseFragment;
import com.talmedex.android.apps.melon.ui.widget.PeriodDecorator;
import com.talmedex.android.apps.melon.ui.widget.SelectedDayDecorator;
import com.talmedex.android.apps.melon.ui.widget.TodayDecorator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TodayFragment extends BaseFragment {
    /**
     * Set only when the host context implements OnRecordClickListener; otherwise it stays null and
     * record taps do nothing.
     */
    private OnRecordClickListener recordClickListener;

    @BindView(R.id.calendarView)
    MaterialCalendarView mCalendarView;
    @BindView(R.id.tv_stage)
    TextView mStage;
    @BindView(R.id.tv_stage_days)
    TextView mStageDays;
    @BindView(R.id.tv_probability)
    TextView mProbability;
    @BindView(R.id.analyze_panel)
    View mAnalyzePanel;

    @BindView(R.id.btn_record)
    Button mRecordBtn;
    @BindView(R.id.tv_today)
    TextView mTodayTv;
    @BindView(R.id.tv_month)
    TextView mMonthTv;

    /**
     * Day handed to the record listener; it starts as the moment the fragment is created and is
     * replaced by each calendar tap or Today tap.
     */
    private Calendar selectedDate = Calendar.getInstance();
    /**
     * Built in onAttach from the saved length, cycle and last time preferences and used only by
     * the period decorators; the status panel builds its own calculator per day in cycleAt.
     */
    private CycleCalculator cycleCalculator;
    /**
     * Kept in a field so onDestroyView can remove the same Runnable that onViewCreated posted.
     */
    private Runnable recordTooltipTask;

    /**
     * Creates a new instance of this fragment with an empty argument bundle.
     *
     * @return A new instance of fragment TodayFragment.
     */
    public static TodayFragment newInstance() {
        TodayFragment fragment = new TodayFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Implemented by the host; receives the tapped button and the currently selected day.
     */
    public interface OnRecordClickListener {
        void onRecordClick(View v, Calendar day);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Built here so the calculator already exists when onCreateView passes it to the
        // decorators.
        cycleCalculator = new CycleCalculator(AppPreferences.getMensesLength(context),
                AppPreferences.getMensesCycle(context),
                AppPreferences.getLastMensesTime(context));

        if (context instanceof OnRecordClickListener) {
            recordClickListener = (OnRecordClickListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_today, container, false);

        // Must run before any bound field is used below; it fills the @BindView fields through
        // TodayFragment_ViewBinding.
        ButterKnife.bind(this, root);

        mCalendarView.setTopbarVisible(false);

        mCalendarView.setShowWeekDays(false);

        Calendar cal = Calendar.getInstance();
        mCalendarView.setSelectedDate(cal.getTime());

        // Week mode shows a single row of days; with the top bar and weekday labels hidden, the
        // month name is shown by mMonthTv instead.
        mCalendarView.state().edit()
                .setCalendarDisplayMode(CalendarMode.WEEKS)
                .commit();

        final Context context = getContext();

        MensesPeriodDao dao = DbManager.getInstance(context).getMensesPeriodDao();
        List<MensesPeriod> periodList = dao.queryBuilder().orderAsc(MensesPeriodDao.Properties.Start).list();
        // The list is sorted by start ascending, so index 0 is the earliest recorded start; with
        // no records the decorators get 0.
        long lastStartTime = periodList.size() > 0 ? periodList.get(0).start : 0;

        // The numbers are the stage codes each decorator highlights
        mCalendarView.addDecorators(new SelectedDayDecorator(context),
                new TodayDecorator(context),
                new PeriodDecorator(context,
                        ContextCompat.getColor(context, R.color.period),
                        cycleCalculator,
                        11, lastStartTime),
                new PeriodDecorator(context,
                        ContextCompat.getColor(context, R.color.predictive),
                        cycleCalculator,
                        12, lastStartTime),
                new PeriodDecorator(context,
                        ContextCompat.getColor(context, R.color.pregnancy),
                        cycleCalculator,
                        3, lastStartTime),
                new PeriodDecorator(context,
                        ContextCompat.getColor(context, R.color.pregnancy),
                        cycleCalculator,
                        5, lastStartTime),
                new PeriodDecorator(context,
                        ContextCompat.getColor(context, R.color.pregnancy),
                        cycleCalculator,
                        4, lastStartTime)
        );

        // selectedDate is updated before the panel, so a later record tap sends the same day the
        // panel describes.
        mCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                selectedDate = date.getCalendar();
                updateStatus(date.getDate().getTime());
            }
        });

        // Keeps the month label in step when the user swipes to a week in another month.
        mCalendarView.setOnMonthChangedListener(new OnMonthChangedListener()
        {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date)
            {
                showMonthLabel(date.getDate());
            }
        });

        mRecordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recordClickListener != null) {
                    recordClickListener.onRecordClick(v, selectedDate);
                }
            }
        });

        mTodayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.setSelectedDate(Calendar.getInstance());
                // The calendar tells its listener of taps only, so the day and panel follow here.
                selectedDate = mCalendarView.getSelectedDate().getCalendar();
                updateStatus(selectedDate.getTimeInMillis());
                mCalendarView.l();
            }
        });

        // Initial fill for today, since both listeners fire only on later changes.
        showMonthLabel(cal.getTime());
        updateStatus(cal.getTimeInMillis());

        return root;
    }

    private void showMonthLabel(Date date) {
        // "MMM" gives the short month name in the device locale, for example "Mar" in English.
        SimpleDateFormat monthSDF = new SimpleDateFormat("MMM", Locale.getDefault());

        mMonthTv.setText(monthSDF.format(date));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recordTooltipTask = new Runnable() {
            @Override
            public void run() {
                showRecordTooltip();
            }
        };
        // Posted on the button with a 300 ms delay, so it runs from the button's message queue
        // after the view has been created.
        mRecordBtn.postDelayed(recordTooltipTask, 300);
    }

    @Override
    public void onDestroyView() {
        // A tooltip still waiting would find no context once the screen is gone.
        mRecordBtn.removeCallbacks(recordTooltipTask);
        super.onDestroyView();
    }

    /**
     * Picks one of four panel styles from the stage code of the given instant; codes outside 1–6
     * leave the panel texts and background as they were. The probability text is computed before
     * the switch and used by every branch.
     */
    private void updateStatus(long epochTime) {
        CycleCalculator dayCalculator = cycleAt(epochTime);
        int stage = dayCalculator.getStage(epochTime);
        String possibilityDesc = dayCalculator.getPossibilityDesc(getContext(), stage, epochTime);

        switch (stage) {
            case 1:
                mAnalyzePanel.setBackgroundResource(R.mipmap.bg_analyze_red);
                mStage.setText("In Period");
                // The day offset starts at zero, so offset 0 shows "1st Day" and offset 11 shows
                // "12th Day".
                int dayInPeriod = dayCalculator.getDaysFromPeriodStart(epochTime) + 1;
                mStageDays.setText(highlightNumbers(dayInPeriod + ordinalSuffix(dayInPeriod) + " Day"));
                mProbability.setText(possibilityDesc);
                break;
            case 2:
            case 3:
                mAnalyzePanel.setBackgroundResource(R.mipmap.bg_analyze_purple);
                mStage.setText("To Ovulation");
                int dayToOvulation = dayCalculator.getDaysToOvulation(epochTime);
                // The singular form is used only for exactly one: 1 gives "1 Day", while 0 or 5
                // give "0 Days" or "5 Days".
                mStageDays.setText(highlightNumbers(dayToOvulation + ((dayToOvulation == 1) ? " Day" : " Days")));
                mProbability.setText(possibilityDesc);
                break;
            case 4:
                mAnalyzePanel.setBackgroundResource(R.mipmap.bg_analyze_yellow);
                mStage.setText("Today");
                mStageDays.setText("Ovulation");
                mProbability.setText(possibilityDesc);
                break;
            case 5:
            case 6:
                mAnalyzePanel.setBackgroundResource(R.mipmap.bg_analyze_blue);
                mStage.setText("To Next Period");
                int dayToNextPeriod = dayCalculator.getDaysToNextPeriod(epochTime);
                mStageDays.setText(highlightNumbers(dayToNextPeriod + ((dayToNextPeriod == 1) ? " Day" : " Days")));
                mProbability.setText(possibilityDesc);
                break;
        }
    }

    /**
     * Anchors a calculator on one stored period. It takes the earliest period starting at or after
     * epochTime, or else the latest one starting before it. The cycle length always comes from
     * preferences; only the period length may come from the record.
     */
    private CycleCalculator cycleAt(long epochTime) {
        long epochToday = CalendarDay.today().getDate().getTime();

        int recentMensesLength = AppPreferences.getMensesLength(getContext());
        int recentMensesCycle = AppPreferences.getMensesCycle(getContext());

        MensesPeriodDao dao = DbManager.getInstance(getContext()).getMensesPeriodDao();

        List<MensesPeriod> mensesPeriods = dao.queryBuilder().where(MensesPeriodDao.Properties.Start.ge(epochTime))
                .orderAsc(MensesPeriodDao.Properties.Start).list();

        // Nothing found on the first query, so look on the other side of the given time
        if (mensesPeriods.isEmpty()) {
            mensesPeriods = dao.queryBuilder().where(MensesPeriodDao.Properties.Start.lt(epochTime))
                    .orderDesc(MensesPeriodDao.Properties.Start).list();
        }

        CycleCalculator dayCalculator;

        // With no stored periods at all, the calculator is anchored at today using the preference
        // values, whatever epochTime is.
        if (mensesPeriods.isEmpty()) {
            dayCalculator = new CycleCalculator(recentMensesLength, recentMensesCycle, epochToday);
        } else {
            MensesPeriod latestPeriod = mensesPeriods.get(0);

            int mensesLength = recentMensesLength;
            // Use the recorded length only while the period is still within one cycle of the given time
            if (epochTime <= latestPeriod.start || TimeUtils.daysBetween(latestPeriod.start, epochTime) + 1 <= recentMensesCycle) {
                // A record with no end (0), or with an end not after its start, falls back to the
                // preference length.
                if (latestPeriod.end > 0 && latestPeriod.end > latestPeriod.start) {
                    mensesLength = latestPeriod.getMensesPeriodLength();
                }
            }

            dayCalculator = new CycleCalculator(mensesLength, recentMensesCycle, latestPeriod.start);
        }

        return dayCalculator;
    }

    /**
     * Enlarges the first run of digits to 36sp. The pattern has one group, so the loop runs once
     * with i = 0, which takes the bounds of the whole match; for "12th Day" the span covers
     * offsets 0 to 2, that is "12".
     */
    private SpannableString highlightNumbers(String text)
    {
        SpannableString spannableString = new SpannableString(text);
        Pattern pattern = Pattern.compile("(\\d+)");
        Matcher matcher = pattern.matcher(text);

        if (matcher.find())
        {
            for (int i = 0; i < matcher.groupCount(); i++)
            {
                int start = matcher.start(i);
                int end = matcher.end(i);

                float newPx = DisplayUtils.spToPx(getContext(), 36.f);

                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) newPx);
                spannableString.setSpan(sizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableString;
    }

    /**
     * Gives "th" for 11, 12 and 13; other numbers follow their last digit: 1 gives "st", 22 gives
     * "nd", 3 gives "rd" and 4 gives "th".
     */
    String ordinalSuffix(int n) {
        if (n >= 11 && n <= 13) {
            return "th";
        }
        switch (n % 10) {
            case 1:  return "st";
            case 2:  return "nd";
            case 3:  return "rd";
            default: return "th";
        }
    }

    private void showRecordTooltip() {
        // Shown only while the first-show preference is set; the bubble points down at mRecordBtn.
        if (AppPreferences.isFirstShowTodayFragment(getContext())) {
            View popView = LayoutInflater.from(getContext()).inflate(R.layout.simple_text_bubble, null);
            BubbleTextView popBubble = popView.findViewById(R.id.popup_bubble);
            popBubble.setText("Add first record here!");

            BubblePopupWindow popup = new BubblePopupWindow(popView, popBubble);
            popup.showArrowTo(mRecordBtn, BubbleStyle.ArrowDirection.Down);
        }
    }
}
