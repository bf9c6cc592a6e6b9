// Stand-in for the bubble library's BubblePopupWindow (short name d_2): shows its content in a
// popup by the anchor, dismissed by a tap outside.
package com.cpiz.android.bubbleview;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class d_2 extends PopupWindow {

  public d_2(View contentView, BubbleTextView bubbleView) {
    super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    setBackgroundDrawable(new ColorDrawable(0));
    setOutsideTouchable(true);
    setFocusable(true);
  }

  /** showArrowTo: with the arrow pointing Down the bubble stands above the anchor. */
  public void a(View anchor, e_2.a_2 direction) {
    View content = getContentView();
    content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    showAsDropDown(anchor, 0, -anchor.getHeight() - content.getMeasuredHeight());
  }
}
