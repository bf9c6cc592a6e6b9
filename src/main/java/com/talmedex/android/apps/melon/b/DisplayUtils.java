/*
 * Converts a size in sp to pixels with the current display metrics, which include the user's font
 * scale.
 */
package com.talmedex.android.apps.melon.b;

import android.content.Context;
import android.util.TypedValue;

public class DisplayUtils {
  public static float spToPx(Context context, float sp) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
        context.getResources().getDisplayMetrics());
  }
}
