/*
 * Decides, for each calendar day, whether the day belongs to the stage code held in dayType, and
 * then adds the span that matches that code. Each check reads the cycle and period lengths from
 * AppPreferences and queries stored MensesPeriod rows through DbManager. Days up to today are
 * matched against recorded periods, or else against a CycleCalculator anchored at the nearest
 * recorded start after or before the day. Future days use the last start on or before the day, and
 * fall back to the calculator passed in once a full cycle has gone by.
 */
package com.talmedex.android.apps.melon.ui.widget;

import android.content.Context;

import com.talmedex.android.apps.melon.R;
import com.talmedex.android.apps.melon.b.AppPreferences;
import com.talmedex.android.apps.melon.b.CycleCalculator;
import com.talmedex.android.apps.melon.b.DbManager;
import com.talmedex.android.apps.melon.b.TimeUtils;
import com.talmedex.android.apps.melon.bean.MensesPeriod;
import com.talmedex.android.apps.melon.bean.MensesPeriodDao;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.List;

/**
 * Decorates the days of one cycle stage with a color, a dot or a heart.
 */
public class PeriodDecorator implements DayViewDecorator {

    /**
     * Stage code this decorator accepts; decorate also uses it to pick the span.
     */
    private final int dayType;
    private Context context;
    private int color;
    /**
     * While this is 0 no day is decorated, because isBeforeMinDate then returns true for every
     * day.
     */
    private long minDate;
    /**
     * The default is replaced in the constructor by the dot_span_radius dimension.
     */
    private float dotRadius = 5;
    /**
     * Used only for future days that fall a full cycle or more after the last recorded start.
     */
    private CycleCalculator cycleCalculator;

    public PeriodDecorator(Context context, int color, CycleCalculator cycleCalculator, int dayType, long minDate) {
        this.context = context;
        this.minDate = minDate;
        this.dayType = dayType;
        this.color = color;
        this.cycleCalculator = cycleCalculator;
        dotRadius = context.getResources().getDimension(R.dimen.dot_span_radius);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        long dayDate = day.getDate().getTime();
        long today = CalendarDay.today().getDate().getTime();
        // Both lengths are re-read on every call, so a preference change shows up on the next
        // redraw.
        int cycleLength = AppPreferences.getMensesCycle(context);
        int periodLength = AppPreferences.getMensesLength(context);
        if (isBeforeMinDate(dayDate)) {
            return false;
        }
        // Today is handled with past days, so recorded periods take priority for it.
        if (dayDate <= today) {
            // A day inside a recorded period matches only type 11, so every other decorator skips
            // it.
            if (hasPeriodOn(dayDate)) {
                return dayType == 11;
            } else {
                MensesPeriodDao mensesPeriodDao = DbManager.getInstance(context).getMensesPeriodDao();
                // These are the periods starting strictly after the day, with the earliest first.
                List<MensesPeriod> nextPeriods = mensesPeriodDao.queryBuilder().where(MensesPeriodDao.Properties.Start.gt(dayDate)).orderAsc(MensesPeriodDao.Properties.Start)
                        .list();
                // With no later period, the stage is counted forward from the latest start before
                // the day, using the preferred lengths.
                if (nextPeriods.isEmpty()) {
                    List<MensesPeriod> periodStartDays = mensesPeriodDao.queryBuilder().where(MensesPeriodDao.Properties.Start.lt(dayDate))
                            .orderDesc(MensesPeriodDao.Properties.Start).list();
                    if (!periodStartDays.isEmpty()) {
                        long mensesDay = periodStartDays.get(0).start;
                        CycleCalculator calculator = new CycleCalculator(periodLength, cycleLength, mensesDay);
                        int stage = calculator.getPregnancyRateLevel(dayDate);
                        // Stage 1 is also accepted by the type 12 decorator, so such a day gets
                        // two decorations.
                        return stage == dayType
                                || (stage == 1 && dayType == 12);
                    } else {
                        return false;
                    }
                } else {
                    List<MensesPeriod> earlierPeriods = mensesPeriodDao.queryBuilder().where(MensesPeriodDao.Properties.Start.lt(dayDate))
                            .orderDesc(MensesPeriodDao.Properties.Start).list();
                    MensesPeriod nextPeriod = nextPeriods.get(0);
                    if (!earlierPeriods.isEmpty()) {
                        MensesPeriod previousPeriod = earlierPeriods.get(0);
                        // Days between two recorded periods are left plain when daysBetween of the
                        // previous end and the next start, minus one, is below 14; a result of 10
                        // gives 9, so nothing is decorated.
                        if (TimeUtils.daysBetween(previousPeriod.end, nextPeriod.start) - 1 < 14) {
                            return false;
                        }
                    }
                    // Days a full cycle or more before the next start are skipped; with
                    // cycleLength 28, a daysBetween of 27 gives 28 >= 28.
                    if (TimeUtils.daysBetween(dayDate, nextPeriod.start) + 1 >= cycleLength) {
                        return false;
                    }
                    // The stage is counted backwards from the next recorded start, and only stages
                    // 3, 4 and 5 can match in this branch.
                    CycleCalculator calculator = new CycleCalculator(periodLength, cycleLength, nextPeriod.start);
                    int stage = calculator.getPregnancyRateLevel(dayDate);
                    return (stage == 4 && dayType == 4)
                            || (stage == 3 && dayType == 3)
                            || (stage == 5 && dayType == 5);
                }
            }
        } else {
            // Future
            List<MensesPeriod> periodStartDays = DbManager.getInstance(context).getMensesPeriodDao().queryBuilder()
                    .where(MensesPeriodDao.Properties.Start.le(dayDate)).orderDesc(MensesPeriodDao.Properties.Start).list();
            // The le condition includes a period that starts on this very day.
            if (periodStartDays.isEmpty()) {
                return false;
            }
            MensesPeriod lastPeriod = periodStartDays.get(0);
            // With cycleLength 28, a day whose daysBetween from the last start is 27 gives 28, so
            // the shared calculator is used; earlier days use the last recorded period.
            if (TimeUtils.daysBetween(lastPeriod.start, dayDate) + 1 >= cycleLength) {
                int stage = cycleCalculator.getPregnancyRateLevel(dayDate);
                return stage == dayType
                        || (stage == 1 && dayType == 12);
            } else {
                // The recorded length is used only when end is set and later than start; otherwise
                // the preferred period length applies.
                int mensesPeriodLength = lastPeriod.end > 0 && lastPeriod.end > lastPeriod.start ? lastPeriod.getMensesPeriodLength() : periodLength;
                CycleCalculator calculator = new CycleCalculator(mensesPeriodLength, cycleLength, lastPeriod.start);
                int stage = calculator.getPregnancyRateLevel(dayDate);
                return stage == dayType
                        || (stage == 1 && dayType == 12);
            }
        }
    }

    private boolean isBeforeMinDate(long dayDate) {
        return minDate == 0 || dayDate < minDate;
    }

    protected boolean hasPeriodOn(long dayDate) {
        // Both bounds are inclusive, so a period's start and end days both count as inside it.
        List<MensesPeriod> periods = DbManager.getInstance(context).getMensesPeriodDao().queryBuilder()
                .where(MensesPeriodDao.Properties.Start.le(dayDate), MensesPeriodDao.Properties.End.ge(dayDate)).list();
        return periods != null && periods.size() > 0;
    }

    public Context getContext() {
        return context;
    }

    public int getDayType() {
        return dayType;
    }

    /**
     * Affects only later shouldDecorate calls; days already decorated keep their spans.
     */
    public void setMinDate(long minDate) {
        this.minDate = minDate;
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Type 4 gets a heart and ignores color; types 11 and 12 get a rounded bar; every other
        // type gets a dot. All of them use the radius read in the constructor.
        if (getDayType() == 4) {
            view.addSpan(new HeartSpan(getContext()));
        } else if (dayType == 11 || dayType == 12) {
            view.addSpan(new RoundedBackgroundSpan(context, color, dotRadius));
        } else {
            view.addSpan(new DotSpan(dotRadius, color));
        }
    }
}
