// Stand-in for the tab library's BottomTabIndicator, written for this app: a row of tabs, one per
// pager page, each with its icon above its title; a tap turns the pager, the current tab shows
// selected.
package com.halzhang.android.library;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomTabIndicator extends LinearLayout {

  public BottomTabIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
  }

  /** Makes the tabs for the pager and shows the one at position selected. */
  public void a(final ViewPager pager, int position) {
    removeAllViews();
    a_2 adapter = pager.getAdapter();
    for (int page = 0; page < adapter.getCount(); page++) {
      final int target = page;
      TextView tab = new TextView(getContext());
      tab.setGravity(Gravity.CENTER);
      tab.setText(adapter.getPageTitle(page));
      tab.setCompoundDrawablesWithIntrinsicBounds(0, adapter.e(page), 0, 0);
      tab.setOnClickListener(new OnClickListener() {
        @Override public void onClick(View v) {
          pager.setCurrentItem(target);
        }
      });
      addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override public void onPageSelected(int selected) {
        select(selected);
      }
    });
    pager.setCurrentItem(position);
    select(pager.getCurrentItem());
  }

  private void select(int position) {
    for (int index = 0; index < getChildCount(); index++) {
      TextView tab = (TextView) getChildAt(index);
      tab.setSelected(index == position);
      tab.setTextColor(index == position ? Color.rgb(0xE0, 0x40, 0x60) : Color.DKGRAY);
      tab.setAlpha(index == position ? 1f : 0.6f);
    }
  }
}
