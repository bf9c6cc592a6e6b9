/*
 * Shows two number pickers preloaded with the saved period and cycle lengths. Pressing save writes
 * both values to AppPreferences and closes the screen; leaving any other way stores nothing.
 * startForEdit opens the screen from any context.
 */
package com.talmedex.android.apps.melon.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import com.talmedex.android.apps.melon.R;
import com.talmedex.android.apps.melon.b.AppPreferences;

/**
 * Edits the period length and the cycle length. A cycle keeps at least 15 days, so that the
 * ovulation day, 14 days before the next period, falls inside it.
 */
public class GuideActivity extends Activity {

  public static void startForEdit(Context context) {
    context.startActivity(new Intent(context, GuideActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guide);
    final NumberPicker periodLength = findViewById(R.id.picker_period_length);
    final NumberPicker cycleLength = findViewById(R.id.picker_cycle_length);
    // The range must be set before setValue, because the picker holds its value within its current
    // bounds.
    periodLength.setMinValue(1);
    periodLength.setMaxValue(14);
    periodLength.setValue(AppPreferences.getMensesLength(this));
    // Worked case: with a 14-day period and a 15-day cycle, ovulation is day 15 - 14 = 1, which
    // lies inside the period. CycleCalculator reports stage 1 for that day because it tests the
    // period first.
    cycleLength.setMinValue(15);
    cycleLength.setMaxValue(60);
    cycleLength.setValue(AppPreferences.getMensesCycle(this));
    findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Both values are read when the button is clicked, not when the listener is made, so the
        // pickers' latest positions are the ones saved.
        AppPreferences.setMensesLength(GuideActivity.this, periodLength.getValue());
        AppPreferences.setMensesCycle(GuideActivity.this, cycleLength.getValue());
        finish();
      }
    });
  }
}
