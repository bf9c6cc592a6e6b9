// Stand-in for the support library's AlertDialog (short name b_2); its builder a_2 runs on the
// framework's android.app.AlertDialog.Builder.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class b_2 {

  public static class a_2 extends AlertDialog.Builder {
    public a_2(Context context) {
      super(context);
    }

    /** setMessage */
    public a_2 b(CharSequence message) {
      setMessage(message);
      return this;
    }

    /** setNegativeButton */
    public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
      setNegativeButton(text, listener);
      return this;
    }

    /** setPositiveButton */
    public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
      setPositiveButton(text, listener);
      return this;
    }

    /** show */
    public AlertDialog c() {
      return show();
    }
  }
}
