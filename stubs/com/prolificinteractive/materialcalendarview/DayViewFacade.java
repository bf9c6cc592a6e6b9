// Stand-in for the calendar library's DayViewFacade: what the decorators set on one day cell.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class DayViewFacade {
  final List<Object> spans = new ArrayList<>();
  Drawable background;
  Drawable selectionBackground;

  public void addSpan(Object span) {
    spans.add(span);
  }

  public void setBackgroundDrawable(Drawable drawable) {
    background = drawable;
  }

  /** Shown only while the day is selected. */
  public void setSelectionDrawable(Drawable drawable) {
    selectionBackground = drawable;
  }
}
