// Stand-in for the view-binding library's DebouncingOnClickListener (short name a_2): onClick
// calls a(View).
package butterknife.a;

import android.view.View;

public abstract class a_2 implements View.OnClickListener {
  @Override public final void onClick(View v) {
    a(v);
  }

  public abstract void a(View v);
}
