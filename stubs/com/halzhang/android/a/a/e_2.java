// Stand-in for the picker library's column (short name e_2), over the framework's NumberPicker;
// e_3 is told a(picker, newIndex, column) when the column moves.
package com.halzhang.android.a.a;

import android.content.Context;
import android.widget.NumberPicker;

public class e_2 extends NumberPicker {

  public interface e_3 {
    void a(e_2 picker, int newIndex, int column);
  }

  public e_2(Context context, b_2 adapter, final e_3 listener, final int column, int initialIndex) {
    super(context);
    String[] labels = new String[adapter.a()];
    for (int index = 0; index < labels.length; index++) {
      labels[index] = adapter.a(index);
    }
    setMinValue(0);
    setMaxValue(labels.length - 1);
    setDisplayedValues(labels);
    setValue(initialIndex);
    setOnValueChangedListener(new OnValueChangeListener() {
      @Override public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        listener.a(e_2.this, newVal, column);
      }
    });
  }
}
