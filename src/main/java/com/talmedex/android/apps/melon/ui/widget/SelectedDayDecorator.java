/*
 * Applies one text size and one selection background to every day of the calendar. The drawable is
 * loaded once in the constructor and shared by all days.
 */
package com.talmedex.android.apps.melon.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.style.AbsoluteSizeSpan;

import com.talmedex.android.apps.melon.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Decorates every day with a 16sp text size and the selection background.
 */
public class SelectedDayDecorator implements DayViewDecorator {

    private final Drawable selectedDrawable;

    public SelectedDayDecorator(Context context) {
        selectedDrawable = ContextCompat.getDrawable(context, R.drawable.selected_background);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The second argument, true, makes 16 a size in density-independent pixels rather than raw
        // pixels.
        view.addSpan(new AbsoluteSizeSpan(16, true));
        view.setSelectionDrawable(selectedDrawable);

    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Returning true for every day makes decorate apply to the whole calendar.
        return true;
    }
}
