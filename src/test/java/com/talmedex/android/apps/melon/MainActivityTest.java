/*
 * Drives the home screen through Robolectric, covering page setup and tab switching, the review
 * prompt's show rules, and where its buttons lead. promptAfterStart starts a fresh home screen and
 * lets 300 ms pass on the main looper. It returns the newest alert dialog only if the count of
 * shown dialogs grew, so a test can tell a new prompt from none even though earlier dialogs stay
 * in the shown list.
 */
package com.talmedex.android.apps.melon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talmedex.android.apps.melon.b.AppPreferences;
import com.talmedex.android.apps.melon.service.DaemonService;
import com.talmedex.android.apps.melon.ui.home.MainActivity;
import com.talmedex.android.apps.melon.ui.home.PersonFragment;
import com.talmedex.android.apps.melon.ui.home.RecordFragment;
import com.talmedex.android.apps.melon.ui.home.TodayFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class MainActivityTest extends AppTestBase {

  @Test public void startsWithThreePagesAndTurnsThemFromTheTabBar() {
    MainActivity activity = startHome();
    assertTrue(page(activity, 0) instanceof TodayFragment);
    assertTrue(page(activity, 1) instanceof RecordFragment);
    assertTrue(page(activity, 2) instanceof PersonFragment);
    // At start only the first page is visible; the other two exist but are hidden.
    assertFalse(page(activity, 0).isHidden());
    assertTrue(page(activity, 1).isHidden());
    // Starting the home screen must also start DaemonService. getNextStartedService takes the
    // first recorded service start.
    assertEquals(DaemonService.class.getName(),
        shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());

    ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.indicator);
    assertEquals(3, tabs.getChildCount());
    assertEquals("Record", ((TextView) tabs.getChildAt(1)).getText().toString());
    // Clicking the second tab must show page 1, hide page 0 and select that tab. It must also log
    // a screen hit for the page and leave exactly one window with the record hint, so a duplicate
    // popup would fail.
    tabs.getChildAt(1).performClick();
    assertTrue(page(activity, 0).isHidden());
    assertFalse(page(activity, 1).isHidden());
    assertTrue(tabs.getChildAt(1).isSelected());
    assertTrue(ShadowLog.getLogsForTag("Tracker").stream()
        .anyMatch(log -> log.msg.contains("screen=MainActivity Page-1")));
    assertEquals(1, windowsShowing(activity, "Edit your period datas by starts & ends"));

    // Starting from an activity is recorded as an activity start and read back by component class
    // name.
    MainActivity.start(activity);
    assertEquals(MainActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  /**
   * Set by promptAfterStart to the activity it started, so later checks read intents from the
   * screen that owns the prompt.
   */
  private MainActivity home;

  private AlertDialog promptAfterStart() {
    int shown = ShadowDialog.getShownDialogs().size();
    home = startHome();
    // The prompt appears only after a delay on the main looper, and the tests treat 300 ms as
    // enough.
    idle(300);
    return ShadowDialog.getShownDialogs().size() > shown
        ? ShadowAlertDialog.getLatestAlertDialog() : null;
  }

  @Test public void reviewPromptFollowsItsRules() {
    storePeriod(day(-40), 5);
    // With only one stored period, no prompt appears.
    assertNull(promptAfterStart());

    storePeriod(day(-12), 5);
    // Once a second period is stored, each of the next three starts shows the prompt and the count
    // rises from 1 to 3. The fourth start shows none.
    assertTrue(promptAfterStart() != null);
    assertEquals(1, AppPreferences.getShowTimes(app));
    assertTrue(promptAfterStart() != null);
    assertTrue(promptAfterStart() != null);
    assertEquals(3, AppPreferences.getShowTimes(app));
    assertNull(promptAfterStart());

    AppPreferences.setLastShowTime(app, day(-1));
    // Moving the last-show time back to yesterday lets the prompt show again. The count restarts
    // at 1, and the last-show time is set to today or later.
    assertTrue(promptAfterStart() != null);
    assertEquals(1, AppPreferences.getShowTimes(app));
    assertTrue(AppPreferences.getLastShowTime(app) >= day(0));

    // a screen closed before the prompt is due opens none
    int shown = ShadowDialog.getShownDialogs().size();
    // Built without the launcher intent and destroyed before the prompt is due.
    Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
    idle(300);
    assertEquals(shown, ShadowDialog.getShownDialogs().size());
  }

  @Test public void reviewButtonsLeadToTheStoreOrTheFeedbackPage() {
    storePeriod(day(-40), 5);
    storePeriod(day(-12), 5);
    AlertDialog prompt = promptAfterStart();
    // The positive button must open this package's store page through a market URI.
    prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle(0);
    Intent store = shadowOf(home).getNextStartedActivity();
    assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());

    // A second start still prompts, because only two prompts have been shown so far.
    prompt = promptAfterStart();
    prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idle(0);
    AlertDialog feedback = ShadowAlertDialog.getLatestAlertDialog();
    // Comparing references makes the check fail if the latest dialog is still the prompt.
    assertTrue(feedback != prompt && feedback.isShowing());
    feedback.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle(0);
    assertEquals("https://feedback.example/",
        shadowOf(home).getNextStartedActivity().getDataString());
  }
}
