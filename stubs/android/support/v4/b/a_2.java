// Stand-in for the support library's ContextCompat (short name a_2): colours from resources.
package android.support.v4.b;

import android.content.Context;

public class a_2 {
  /** getColor */
  public static int c(Context context, int id) {
    return context.getColor(id);
  }
}
