// Stand-in for the view-binding library's internal Utils: finds required views, failing with a
// message that names the field or method that wanted the view.
package butterknife.internal;

import android.view.View;

public class Utils {

  /** findRequiredView */
  public static View a(View source, int id, String who) {
    View view = source.findViewById(id);
    if (view == null) {
      throw new IllegalStateException("Required view with ID " + id + " for " + who
          + " was not found.");
    }
    return view;
  }

  /** findRequiredViewAsType */
  public static <T> T a(View source, int id, String who, Class<T> cls) {
    return b(a(source, id, who), id, who, cls);
  }

  /** castView */
  public static <T> T b(View view, int id, String who, Class<T> cls) {
    if (!cls.isInstance(view)) {
      throw new IllegalStateException("View with ID " + id + " for " + who + " was of the wrong"
          + " type " + view.getClass().getName() + ", not " + cls.getName() + ".");
    }
    return cls.cast(view);
  }
}
