/*
 * Gives each activity built on it the shared analytics Tracker from onCreate onward. It also
 * provides a FragmentManager built around the platform fragment manager.
 */
package com.talmedex.android.apps.melon.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.google.android.gms.analytics.Tracker;
import com.talmedex.android.apps.melon.b.AnalyticsHelper;

public class BaseActivity extends Activity {

  protected Tracker tracker;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    tracker = AnalyticsHelper.getTracker(this);
  }

  /**
   * This activity's fragment manager.
   */
  public FragmentManager getSupportFragmentManager() {
    // Each call wraps getFragmentManager() in a newly made object.
    return new FragmentManager(getFragmentManager());
  }
}
