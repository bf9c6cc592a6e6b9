/*
 * Draws a heart bitmap under a line of calendar text. The bitmap is decoded once, in the
 * constructor, and reused on every draw.
 */
package com.talmedex.android.apps.melon.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import com.talmedex.android.apps.melon.R;

public class HeartSpan implements LineBackgroundSpan {

    private final Bitmap heartBitmap;

    public HeartSpan(Context context) {
        heartBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_heart);
    }

    @Override
    public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence charSequence, int start, int end, int lineNum) {
        // Half of left plus right is the line's centre, and subtracting half the bitmap width
        // centres the heart on it; for example, left 0, right 100 and width 20 give x = 40.
        int x = (left + right) / 2 - heartBitmap.getWidth() / 2;
        // The heart's top edge sits at the line's bottom, so it is drawn below the text rather
        // than behind it.
        c.drawBitmap(heartBitmap, x, bottom, p);
    }
}
