/*
 * Checks CycleCalculator's stage edges and day counts, and the bounds of isInPredictionWindow. It
 * also checks that daysBetween counts calendar days across a daylight-saving change, and that the
 * first-show flags and review time behave as stored.
 */
package com.talmedex.android.apps.melon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talmedex.android.apps.melon.b.AppPreferences;
import com.talmedex.android.apps.melon.b.CycleCalculator;
import com.talmedex.android.apps.melon.b.TimeUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

public class CycleRulesTest extends AppTestBase {

  /**
   * Computed once when the class loads, so every test in the class shares the same start day.
   */
  private static final long START = day(0);

  /**
   * dayOfCycle may be negative or past the cycle length; the calculator folds it into one cycle
   * with floorMod.
   */
  private static int stage(CycleCalculator calculator, int dayOfCycle) {
    return calculator.getStage(START + TimeUtils.daysToMillis(dayOfCycle));
  }

  @Test public void stagesChangeOnTheirEdges() {
    CycleCalculator calculator = new CycleCalculator(5, 28, START);
    // Each entry is the first day of the stage beside it, for a 5-day period and a 28-day cycle.
    // Ovulation is 28 - 14 = 14, so days 9 to 13 are the five days before it and 15 to 18 the four
    // after. Day 28 wraps to day 0 of the next cycle.
    int[] firstDays = {0, 5, 9, 14, 15, 19, 28};
    int[] stages = {1, 2, 3, 4, 5, 6, 1};
    for (int index = 0; index < firstDays.length; index++) {
      assertEquals("day " + firstDays[index], stages[index], stage(calculator, firstDays[index]));
      if (index > 0) {
        // Also checks that the day before each edge still has the previous stage, so both sides of
        // every boundary are covered.
        assertEquals(stages[index - 1], stage(calculator, firstDays[index] - 1));
      }
    }
    // Day -1 folds to cycle day 27, a safe day one day before the next period.
    assertEquals(6, stage(calculator, -1));
    assertEquals(1, calculator.getDaysToNextPeriod(START - TimeUtils.daysToMillis(1)));
    // A 12-day period overlaps the fertile days 9 to 11. The period wins because getStage tests it
    // first, and the fertile stage begins at day 12.
    assertEquals(1, stage(new CycleCalculator(12, 28, START), 11));
    assertEquals(3, stage(new CycleCalculator(12, 28, START), 12));

    long day3 = START + TimeUtils.daysToMillis(3);
    assertEquals(3, calculator.getDaysFromPeriodStart(day3));
    // For day 3: 14 - 3 = 11 days to ovulation and 28 - 3 = 25 days to the next period.
    assertEquals(11, calculator.getDaysToOvulation(day3));
    assertEquals(25, calculator.getDaysToNextPeriod(day3));
    // Stage 4 maps to the highest-chance string whatever time is passed.
    assertEquals("Chance of pregnancy: highest", calculator.getPossibilityDesc(app, 4, day3));
  }

  @Test public void periodEndIsOfferedInsideThePeriod() {
    long day = TimeUtils.daysToMillis(1);
    // Traced with a 5-day period. The start day itself is outside, because the date must be after
    // start. With the end at START + 2 days the window is days 1 to 2. With an end of 0, which is
    // not after start, it falls back to START + 4 days, so day 4 is in and day 5 is out.
    assertFalse(CycleCalculator.isInPredictionWindow(START, START, START + 4 * day, 5));
    assertTrue(CycleCalculator.isInPredictionWindow(START + 2 * day, START, START + 2 * day, 5));
    assertFalse(CycleCalculator.isInPredictionWindow(START + 3 * day, START, START + 2 * day, 5));
    assertTrue(CycleCalculator.isInPredictionWindow(START + 4 * day, START, 0, 5));
    assertFalse(CycleCalculator.isInPredictionWindow(START + 5 * day, START, 0, 5));
  }

  @Test public void daysBetweenCountsCalendarDaysAcrossDaylightSaving() {
    // The default zone is global, so it is restored in finally to keep later tests unaffected.
    TimeZone saved = TimeZone.getDefault();
    try {
      TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
      long before = new GregorianCalendar(2026, Calendar.MARCH, 7, 0, 0).getTimeInMillis();
      // The interval crosses a spring-forward change in that zone, so the two midnights are less
      // than 48 hours apart; the count must still be 2.
      long after = new GregorianCalendar(2026, Calendar.MARCH, 9, 0, 0).getTimeInMillis();
      assertEquals(2, TimeUtils.daysBetween(before, after));
      assertEquals(-2, TimeUtils.daysBetween(after, before));
      long lateNight = new GregorianCalendar(2026, Calendar.MARCH, 8, 23, 30).getTimeInMillis();
      // after - 1 is the last millisecond of the day before, the same calendar day as 23:30, so
      // the count is 0.
      assertEquals(0, TimeUtils.daysBetween(after - 1, lateNight));
    } finally {
      TimeZone.setDefault(saved);
    }
  }

  @Test public void preferencesRememberFirstShowsAndTheReviewTime() {
    assertTrue(AppPreferences.isFirstShowTodayFragment(app));
    // The first call wrote false, so the second returns false. The record flag is separate and is
    // still true.
    assertFalse(AppPreferences.isFirstShowTodayFragment(app));
    assertTrue(AppPreferences.isFirstShowRecordFragment(app));
    // An unset last-show time reads as 0.
    assertEquals(0, AppPreferences.getLastShowTime(app));
    AppPreferences.setLastShowTime(app, 1234L);
    assertEquals(1234L, AppPreferences.getLastShowTime(app));
  }
}
