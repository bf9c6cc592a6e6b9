// Stand-in for the picker library's dialog (short name c_2): one column per adapter side by side
// and an OK button that tells the listener the index chosen in each column.
package com.halzhang.android.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class c_2 {

  /** The OK listener. */
  public interface b_2 {
    void a(c_2 picker, int[] indexes);
  }

  /** The builder. */
  public static class a_2 {
    private final Context context;
    private final LinearLayout columns;
    private final List<e_2> pickers = new ArrayList<>();
    private String title;

    public a_2(Context context) {
      this.context = context;
      columns = new LinearLayout(context);
      columns.setOrientation(LinearLayout.HORIZONTAL);
    }

    /** Adds the column at its index. */
    public a_2 a(int column, com.halzhang.android.a.a.b_2 adapter, e_2.e_3 listener,
        int initialIndex) {
      e_2 picker = new e_2(context, adapter, listener, column, initialIndex);
      pickers.add(column, picker);
      columns.addView(picker, column,
          new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
      return this;
    }

    public a_2 a(String title) {
      this.title = title;
      return this;
    }

    /** build */
    public c_2 a() {
      return new c_2(this);
    }
  }

  private final AlertDialog dialog;
  private final List<e_2> pickers;
  private b_2 listener;

  private c_2(a_2 builder) {
    pickers = builder.pickers;
    dialog = new AlertDialog.Builder(builder.context)
        .setTitle(builder.title)
        .setView(builder.columns)
        .setNegativeButton(android.R.string.cancel, null)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialogInterface, int which) {
            int[] indexes = new int[pickers.size()];
            for (int column = 0; column < indexes.length; column++) {
              indexes[column] = pickers.get(column).getValue();
            }
            if (listener != null) listener.a(c_2.this, indexes);
          }
        })
        .create();
  }

  /** Sets the OK listener. */
  public void a(b_2 listener) {
    this.listener = listener;
  }

  /** show */
  public void a() {
    dialog.show();
  }
}
