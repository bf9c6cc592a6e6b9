// Stand-in for the support library's ViewPager (short name u), written for this app: it holds
// every page of its adapter as a fragment tagged "android:switcher:<id>:<position>", shows the
// current one and hides the rest. Pages change on setCurrentItem (no swiping).
package android.support.v4.h;

import android.app.FragmentTransaction;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.halzhang.android.library.a_2;

import java.util.ArrayList;
import java.util.List;

public class u extends FrameLayout {

  /** Page listener; a(int) is told the newly selected page. */
  public static class j {
    public void a(int position) {
    }
  }

  private final List<j> listeners = new ArrayList<>();
  private a_2 adapter;
  private int current;

  public u(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public a_2 getAdapter() {
    return adapter;
  }

  public void setAdapter(a_2 adapter) {
    this.adapter = adapter;
    FragmentTransaction transaction = manager().beginTransaction();
    for (int position = 0; position < adapter.b(); position++) {
      android.support.v4.a.i page = adapter.a(position);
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
    for (j listener : new ArrayList<>(listeners)) {
      listener.a(item);
    }
  }

  /** addOnPageChangeListener */
  public void a(j listener) {
    listeners.add(listener);
  }

  private android.app.Fragment page(int position) {
    return manager().findFragmentByTag("android:switcher:" + getId() + ":" + position);
  }

  private android.app.FragmentManager manager() {
    return adapter.getFragmentManager().getManager();
  }
}
