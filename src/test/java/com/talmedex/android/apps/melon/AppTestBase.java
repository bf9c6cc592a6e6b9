/*
 * Base for Robolectric tests that start the launcher activity and inspect its pages, windows and
 * database. Before each test it clears DbManager's private singleton by reflection, so the next
 * getInstance opens the database again under the current test application. The helpers store
 * periods through the same DAO the app uses, start the home screen, advance the main looper, and
 * find pages and text.
 */
package com.talmedex.android.apps.melon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.talmedex.android.apps.melon.b.DbManager;
import com.talmedex.android.apps.melon.bean.MensesPeriod;
import com.talmedex.android.apps.melon.bean.MensesPeriodDao;
import com.talmedex.android.apps.melon.ui.home.MainActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Starts the app as Android does and gives each test a fresh database. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

  protected Application app;

  @Before public void freshDatabase() throws Exception {
    app = RuntimeEnvironment.getApplication();
    // Nulling the static field forces a new DbManager. Otherwise the instance from an earlier
    // test, built on that test's application, would be reused.
    Field instance = DbManager.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
  }

  protected MainActivity startHome() {
    // Uses the package's launcher intent, so the activity receives the same intent as a launch
    // from the home screen.
    Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    // Runs the tasks already due on the main looper, so work posted during setup has finished
    // before the test inspects anything.
    idle(0);
    return activity;
  }

  protected static void idle(long millis) {
    // Moves the main looper's clock forward by millis and runs every task due by then. The tests
    // pass 300 to let a delayed dialog appear.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  @SuppressWarnings("unchecked")
  protected static <T extends Fragment> T page(MainActivity activity, int position) {
    // Finds a ViewPager page by the tag FragmentPagerAdapter gives it: "android:switcher:" + pager
    // id + ":" + position. The unchecked cast fails only where the caller assigns the result.
    return (T) activity.getFragmentManager()
        .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
  }

  /** The start of the day that many days from today. */
  protected static long day(int fromToday) {
    // CalendarDay gives today's date at the start of the day. Adding calendar days keeps that
    // start of day even across a daylight-saving change.
    Calendar calendar = CalendarDay.today().getCalendar();
    calendar.add(Calendar.DAY_OF_MONTH, fromToday);
    return calendar.getTimeInMillis();
  }

  protected MensesPeriodDao periods() {
    return DbManager.getInstance(app).getMensesPeriodDao();
  }

  protected void storePeriod(long start, int days) {
    // MensesPeriod.create puts the end days - 1 days after the start, so storePeriod(day(-12), 5)
    // covers days -12 through -8.
    periods().insert(MensesPeriod.create(start, days));
  }

  protected List<MensesPeriod> storedPeriods() {
    // Sorted by start, oldest period first.
    return periods().queryBuilder().orderAsc(MensesPeriodDao.Properties.Start).list();
  }

  protected static String text(View root, int id) {
    // The view with that id must be a TextView.
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /** How many windows of the activity show a text view with this text. */
  protected static int windowsShowing(MainActivity activity, String text) {
    int count = 0;
    // Looks at every root view added through the activity's window manager, so dialogs and popups
    // count as windows alongside the activity's own.
    for (View window : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager()))
        .getViews()) {
      if (holds(window, text)) count++;
    }
    return count;
  }

  /**
   * Depth-first search that stops at the first match. The text must equal a TextView's whole text.
   */
  private static boolean holds(View view, String text) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return true;
    }
    if (view instanceof ViewGroup) {
      for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
        if (holds(((ViewGroup) view).getChildAt(index), text)) return true;
      }
    }
    return false;
  }
}
