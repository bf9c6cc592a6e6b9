// Stand-in for the support library's ViewPager, written for this app: it holds
// every page of its adapter as a fragment tagged "android:switcher:<id>:<position>", shows the
// current one and hides the rest. Pages change on setCurrentItem (no swiping).
package android.support.v4.view;

import android.app.FragmentTransaction;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.halzhang.android.library.a_2;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

  /** Page listener; onPageSelected is told the newly selected page. */
  public static class SimpleOnPageChangeListener {
    public void onPageSelected(int position) {
    }
  }

  private final List<SimpleOnPageChangeListener> listeners = new ArrayList<>();
  private a_2 adapter;
  private int current;

  public ViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public a_2 getAdapter() {
    return adapter;
  }

  public void setAdapter(a_2 adapter) {
    this.adapter = adapter;
    FragmentTransaction transaction = manager().beginTransaction();
    for (int position = 0; position < adapter.getCount(); position++) {
      android.support.v4.app.Fragment page = adapter.getItem(position);
      transaction.add(getId(), page, "android:switcher:" + getId() + ":" + position);
      if (position != current) transaction.hide(page);
    }
    transaction.commitNow();
  }

  public int getCurrentItem() {
    return current;
  }

  public void setCurrentItem(int item) {
    if (item == current) return;
    manager().beginTransaction()
        .hide(page(current))
        .show(page(item))
        .commitNow();
    current = item;
    for (SimpleOnPageChangeListener listener : new ArrayList<>(listeners)) {
      listener.onPageSelected(item);
    }
  }

  public void addOnPageChangeListener(SimpleOnPageChangeListener listener) {
    listeners.add(listener);
  }

  private android.app.Fragment page(int position) {
    return manager().findFragmentByTag("android:switcher:" + getId() + ":" + position);
  }

  private android.app.FragmentManager manager() {
    return adapter.getFragmentManager().getManager();
  }
}
