/*
 * Drives the settings page of the home screen under Robolectric. It edits period and cycle lengths
 * through the guide screen, opens the store and encyclopedia pages, and shows an interstitial ad.
 * Each test starts the home activity and reads pager pages by index: page 0 holds the stage
 * countdown and page 2 the settings rows. The cycle test checks the stored preferences and then
 * the countdown that a freshly started home activity computes from them. This ties the editor to
 * the today tab's calculation.
 */
package com.talmedex.android.apps.melon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import com.talmedex.android.apps.melon.b.AppPreferences;
import com.talmedex.android.apps.melon.ui.activity.GuideActivity;
import com.talmedex.android.apps.melon.ui.home.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class PersonFragmentTest extends AppTestBase {

  @Test public void cycleEditorSavesLengthsThatTheTodayTabCountsWith() {
    storePeriod(day(-5), 5);
    MainActivity home = startHome();
    // This is the countdown before editing, kept as the baseline that the later "11 Days" is
    // measured against.
    assertEquals("9 Days", text(page(home, 0).getView(), R.id.tv_stage_days));
    View person = page(home, 2).getView();
    assertEquals("Period and cycle", text(person, R.id.label_cycle_length));
    person.findViewById(R.id.setting_cycle).performClick();
    // Clicking the row starts the guide activity instead of opening a dialog. The recorded intent
    // is reused below, so the guide is built from exactly what the settings row sent.
    Intent edit = shadowOf(home).getNextStartedActivity();
    assertEquals(GuideActivity.class.getName(), edit.getComponent().getClassName());

    GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, edit).setup().get();
    NumberPicker period = (NumberPicker) guide.findViewById(R.id.picker_period_length);
    // The picker opens at 5, the length passed to storePeriod above.
    assertEquals(5, period.getValue());
    period.setValue(7);
    ((NumberPicker) guide.findViewById(R.id.picker_cycle_length)).setValue(30);
    guide.findViewById(R.id.btn_save).performClick();
    // Saving finishes the guide and writes both new lengths to preferences.
    assertTrue(guide.isFinishing());
    assertEquals(7, AppPreferences.getMensesLength(app));
    assertEquals(30, AppPreferences.getMensesCycle(app));

    // the stored period keeps its own 5 days; the cycle of 30 puts ovulation 2 days later
    View today = page(startHome(), 0).getView();
    assertEquals("To Ovulation", text(today, R.id.tv_stage));
    assertEquals("11 Days", text(today, R.id.tv_stage_days));
  }

  @Test public void aboutAndWikiOpenTheirPages() {
    MainActivity home = startHome();
    View person = page(home, 2).getView();
    // The about row opens the app's own store listing, whose address is built from the package
    // name.
    person.findViewById(R.id.setting_about).performClick();
    assertEquals("market://details?id=" + app.getPackageName(),
        shadowOf(home).getNextStartedActivity().getDataString());
    person.findViewById(R.id.setting_wiki).performClick();
    Intent wiki = shadowOf(home).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, wiki.getAction());
    assertEquals("http://en.m.wikipedia.org/wiki/Menstruation", wiki.getDataString());
  }

  @Test public void adRowShowsAnInterstitialOnceLoaded() {
    MainActivity home = startHome();
    // The ad windows are counted before the click, because the count also includes windows of
    // activities from earlier in the process.
    int adsShown = windowsShowing(home, "Ad");
    page(home, 2).getView().findViewById(R.id.setting_ad).performClick();
    // The stub interstitial reports onAdLoaded from a task posted to the main looper, so the
    // looper is idled before the ad dialog is checked.
    idle(0);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    assertEquals(adsShown + 1, windowsShowing(home, "Ad"));
  }
}
