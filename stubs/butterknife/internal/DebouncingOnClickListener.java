// Stand-in for the view-binding library's DebouncingOnClickListener: onClick calls doClick.
package butterknife.internal;

import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
  @Override public final void onClick(View v) {
    doClick(v);
  }

  public abstract void doClick(View v);
}
