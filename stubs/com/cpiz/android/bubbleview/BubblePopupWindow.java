// Stand-in for the bubble library's BubblePopupWindow: shows its content in a popup by the anchor,
// dismissed by a tap outside.
package com.cpiz.android.bubbleview;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class BubblePopupWindow extends PopupWindow {

  public BubblePopupWindow(View contentView, BubbleTextView bubbleView) {
    super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    setBackgroundDrawable(new ColorDrawable(0));
    setOutsideTouchable(true);
    setFocusable(true);
  }

  /** With the arrow pointing Down the bubble stands above the anchor. */
  public void showArrowTo(View anchor, BubbleStyle.ArrowDirection direction) {
    View content = getContentView();
    content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    showAsDropDown(anchor, 0, -anchor.getHeight() - content.getMeasuredHeight());
  }
}
