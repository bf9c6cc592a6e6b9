package com.talmedex.android.apps.melon.b;

import android.content.Context;

import com.talmedex.android.apps.melon.R;

/**
 * Works out the cycle stage of a day from the last menses start. Stage codes: 1 period, 2 safe
 * days after the period, 3 the five fertile days before ovulation, 4 the ovulation day, 5 the four
 * fertile days after it, 6 safe days up to the next period. The ovulation day is 14 days before
 * the next period.
 */
public class CycleCalculator {
  private final int periodLength;
  private final int cycleLength;
  private long lastMensesTime;

  public CycleCalculator(int periodLength, int cycleLength, long lastMensesTime) {
    this.periodLength = periodLength;
    this.cycleLength = cycleLength;
    this.lastMensesTime = lastMensesTime;
  }

  public void setLastMensesTime(long lastMensesTime) {
    this.lastMensesTime = lastMensesTime;
  }

  /**
   * The day of the cycle, from 0 on the menses start; days before the start count back from the
   * cycle's end.
   */
  public int getDaysFromPeriodStart(long time) {
    return Math.floorMod(TimeUtils.daysBetween(lastMensesTime, time), cycleLength);
  }

  public int getDaysToOvulation(long time) {
    return ovulationDay() - getDaysFromPeriodStart(time);
  }

  public int getDaysToNextPeriod(long time) {
    return cycleLength - getDaysFromPeriodStart(time);
  }

  public int getStage(long time) {
    int day = getDaysFromPeriodStart(time);
    int ovulation = ovulationDay();
    if (day < periodLength) {
      return 1;
    } else if (day == ovulation) {
      return 4;
    } else if (day >= ovulation - 5 && day < ovulation) {
      return 3;
    } else if (day > ovulation && day <= ovulation + 4) {
      return 5;
    } else if (day < ovulation) {
      return 2;
    }
    return 6;
  }

  public int getPregnancyRateLevel(long time) {
    return getStage(time);
  }

  public String getPossibilityDesc(Context context, int stage, long time) {
    switch (stage) {
      case 4:
        return context.getString(R.string.possibility_highest);
      case 3:
      case 5:
        return context.getString(R.string.possibility_high);
      default:
        return context.getString(R.string.possibility_low);
    }
  }

  public static String getStatusName(int stage) {
    switch (stage) {
      case 1:
        return "period";
      case 3:
      case 5:
        return "fertile";
      case 4:
        return "ovulation";
      default:
        return "safe";
    }
  }

  /**
   * True when date is after start and not after the period's end: end where that is after start,
   * else start plus periodLength - 1 days.
   */
  public static boolean isInPredictionWindow(long date, long start, long end, int periodLength) {
    long periodEnd = end > start ? end : start + TimeUtils.daysToMillis(periodLength - 1);
    return date > start && date <= periodEnd;
  }

  private int ovulationDay() {
    return cycleLength - 14;
  }
}
