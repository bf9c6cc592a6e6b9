/*
 * Hosts the three home pages in a pager with a bottom tab indicator and sends a screen view to the
 * tracker for each page change. It also forwards a day tapped on the first page to the record page
 * through onRecordClick. On creation it starts the daemon service and posts a review check 300 ms
 * later. That check can open a rating dialog: 'Not Great' leads to a feedback dialog, and 'I love
 * it' opens the store listing.
 */
package com.talmedex.android.apps.melon.ui.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.halzhang.android.library.BottomTabIndicator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.talmedex.android.apps.melon.R;
import com.talmedex.android.apps.melon.bean.MensesPeriod;
import com.talmedex.android.apps.melon.bean.MensesPeriodDao;
import com.talmedex.android.apps.melon.service.DaemonService;
import com.talmedex.android.apps.melon.ui.BaseActivity;
import com.talmedex.android.apps.melon.b.AnalyticsHelper;
import com.talmedex.android.apps.melon.b.AppPreferences;
import com.talmedex.android.apps.melon.b.DbManager;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MainActivity extends BaseActivity implements TodayFragment.OnRecordClickListener {

  private ViewPager viewPager;
  /**
   * Kept in a field so onDestroy can cancel the same Runnable that onCreate posted.
   */
  private Runnable reviewPromptTask;

  public static void start(Context context) {
    Intent intent = new Intent(context, MainActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    viewPager = findViewById(R.id.viewPager);
    final BottomTabIndicator tabIndicator = findViewById(R.id.indicator);

    // TabAdapter creates the three page fragments and supplies their titles and per-tab icons.
    TabAdapter adapter = new TabAdapter(this, getSupportFragmentManager());
    viewPager.setAdapter(adapter);
    tabIndicator.a(viewPager,0);
    // Every page selection is sent as a screen view named by its index, e.g. selecting the record
    // page sends 'MainActivity Page-1'.
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override public void onPageSelected(int position) {
        super.onPageSelected(position);
        tracker.setScreenName("MainActivity Page-" + position);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        // Page 1 is the record page; selecting it lets RecordFragment decide whether to show its
        // edit hint.
        if (position == 1) {
          // the pager adapter tags its pages as "android:switcher:<pager id>:<position>"
          RecordFragment recordFragment =
              (RecordFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + 1);
          recordFragment.showEditHint();
        }
      }
    });
    DaemonService.start(getApplicationContext());
    reviewPromptTask = new Runnable() {
      @Override public void run() {
        checkReviewPrompt();
      }
    };
    // The check waits 300 ms instead of running inside onCreate, and onDestroy removes it if the
    // activity closes first.
    viewPager.postDelayed(reviewPromptTask, 300);
  }

  @Override protected void onDestroy() {
    // A prompt still waiting would open on a closed screen.
    viewPager.removeCallbacks(reviewPromptTask);
    super.onDestroy();
  }

  /**
   * Called by TodayFragment. It switches the pager to the record page first, then finds that page
   * by its pager tag and selects the tapped day there.
   */
  @Override public void onRecordClick(View view, Calendar day) {
    viewPager.setCurrentItem(1);
    RecordFragment recordFragment =
        (RecordFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + 1);
    recordFragment.selectDate(day);
  }

  /**
   * Runs only once more than one period is stored. Preferences hold the time of the first prompt
   * shown on the current day and the number of prompts shown that day. A stored time of 0 means no
   * prompt has been shown yet. The same calendar day allows up to three prompts (count 1, 2, 3,
   * then none). A new day resets the count to 1 and the time to now.
   */
  private void checkReviewPrompt() {
    DbManager dbManager = DbManager.getInstance(this);
    MensesPeriodDao dao = dbManager.getMensesPeriodDao();
    List<MensesPeriod> list = dao.loadAll();
    if (list.size() > 1) {
      long lastShowTime = AppPreferences.getLastShowTime(this);
      if (lastShowTime == 0) {
        AppPreferences.setLastShowTime(this, System.currentTimeMillis());
        AppPreferences.setShowTimes(this, 1);
        showReviewDialog();
      } else {
        CalendarDay today = CalendarDay.today();
        CalendarDay lastDay = CalendarDay.from(new Date(lastShowTime));
        // Both times are reduced to CalendarDay values, so only the date part decides whether it
        // is still the same day.
        if (today.equals(lastDay)) {
          int showTimes = AppPreferences.getShowTimes(this);
          if (showTimes < 3) {
            AppPreferences.setShowTimes(this, showTimes + 1);
            showReviewDialog();
          }
        } else {
          AppPreferences.setShowTimes(this, 1);
          AppPreferences.setLastShowTime(this, System.currentTimeMillis());
          showReviewDialog();
        }
      }
    }
  }

  /**
   * Logs the popup first; each button logs its own choice before acting.
   */
  private void showReviewDialog() {
    AnalyticsHelper.logEvent(this, "review", "review_popup", "review_popup");
    new AlertDialog.Builder(this).setMessage(
        "Thanks for using Melon,Hope you enjoy it!How's Melon for you?").setNegativeButton("Not Great",
        new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialogInterface, int i) {
            AnalyticsHelper.logEvent(getApplicationContext(), "review", "review_click",
                "not great");
            showFeedbackDialog();
          }
        }).setPositiveButton("I love it", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialogInterface, int i) {
        AnalyticsHelper.logEvent(getApplicationContext(), "review", "review_click", "love");
        // Tries the market: URI first. If no app handles it, startActivity throws
        // ActivityNotFoundException and the same listing opens as a web page.
        final String appPackageName = getPackageName();
        try {
          startActivity(new Intent(Intent.ACTION_VIEW,
              Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
          startActivity(new Intent(Intent.ACTION_VIEW,
              Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
      }
    }).show();
  }

  /**
   * Reached only from the 'Not Great' button. 'Not Now' just closes the dialog, and 'Yes' opens
   * the feedback page with ACTION_VIEW.
   */
  private void showFeedbackDialog() {
    new AlertDialog.Builder(this).setMessage("Sorry to let you down,do you wanna send us feedback now?")
        .setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialogInterface, int i) {

          }
        })
        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialogInterface, int i) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://feedback.example/")));
          }
        })
        .show();
  }

  /**
   * Supplies the pager's pages, tab titles and tab icons, with the same position order in every
   * method.
   */
  private class TabAdapter extends com.halzhang.android.library.a_2 {

    private String[] tabTitles;

    public TabAdapter(Context context, FragmentManager fm) {
      super(fm);
      tabTitles = context.getResources().getStringArray(R.array.home_tabs);
    }

    /**
     * Returns a new fragment on each call. Position 0 is the today page and 1 the record page, and
     * every other position falls to the person page.
     */
    @Override public Fragment getItem(final int position) {
      switch (position) {
        case 0:
          return TodayFragment.newInstance();
        case 1:
          return RecordFragment.newInstance();
        default:
          return PersonFragment.newInstance();
      }
    }

    @Override public CharSequence getPageTitle(int position) {
      // R.array.home_tabs must hold at least getCount() = 3 entries, or this throws.
      return tabTitles[position];
    }

    /**
     * The fixed count must stay in step with the cases in getItem and e.
     */
    @Override public int getCount() {
      return 3;
    }

    /**
     * Returns the drawable for each tab, in the same order as getItem.
     */
    @Override public int e(int position) {
      switch (position) {
        case 0:
          return R.drawable.tab_today;
        case 1:
          return R.drawable.tab_record;
        default:
          return R.drawable.tab_mine;
      }
    }
  }
}
