/*
 * Draws a filled bar with rounded ends below a line of text, inset from both sides. The color,
 * corner radius and context are fixed at construction. The paint's color is borrowed only while
 * drawing.
 */
package com.talmedex.android.apps.melon.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.text.style.LineBackgroundSpan;
import android.util.TypedValue;

public class RoundedBackgroundSpan implements LineBackgroundSpan {

    private final Context context;
    private final int color;
    /**
     * Serves as both the corner radius and half the bar's height.
     */
    private final float radius;


    public RoundedBackgroundSpan(Context context, int color, float radius) {
        this.context = context;
        this.color = color;
        this.radius = radius;
    }


    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right,
                               int top, int baseline, int bottom,
                               CharSequence charSequence,
                               int start, int end, int lineNum) {
        final int oldColor = paint.getColor();
        // A color of 0 leaves the paint's current color in place.
        if (color != 0) {
            paint.setColor(color);
        }
        // Converts 12 dp and 2 dp to pixels for the current screen density on each draw.
        float padding12 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        float padding2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The bar runs from 12 dp inside left to 12 dp inside right, starts 2 dp below bottom
            // and is radius times 2 tall; a radius of 3 px gives a 6 px bar with fully rounded
            // ends.
            canvas.drawRoundRect(left + padding12, bottom + padding2, right - padding12, bottom + padding2 + radius * 2, radius, radius, paint);
        }
        else {
            // Before Lollipop only the RectF overload is available, so a rectangle is built with
            // the same bounds.
            RectF rect = new RectF(left + padding12, bottom + padding2, right - padding12, bottom + padding2 + radius* 2);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        // The paint is shared with text drawing, so its color is put back afterwards.
        paint.setColor(oldColor);
    }

}
