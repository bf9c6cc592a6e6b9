// Stand-in for the bubble library's BubbleTextView: a plain TextView whose background is the
// bubble set in the layout.
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BubbleTextView extends TextView {
  public BubbleTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
