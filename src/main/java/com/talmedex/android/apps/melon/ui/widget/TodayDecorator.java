/*
 * Marks the current day of the calendar with its own background drawable. The drawable is loaded
 * once in the constructor, and only the day equal to today matches.
 */
package com.talmedex.android.apps.melon.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.talmedex.android.apps.melon.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Decorates today with the today background.
 */
public class TodayDecorator implements DayViewDecorator {

    private final Drawable todayDrawable;

    public TodayDecorator(Context context) {
        todayDrawable = ContextCompat.getDrawable(context, R.drawable.today_background);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // today() is called on each check, so after midnight the next decorator pass marks the new
        // day.
        return day.equals(CalendarDay.today());
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Sets the cell background, separate from the selection drawable that SelectedDayDecorator
        // sets.
        view.setBackgroundDrawable(todayDrawable);
    }
}
