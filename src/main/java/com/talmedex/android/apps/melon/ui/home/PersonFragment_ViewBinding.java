/*
 * Connects PersonFragment's annotated fields and click handlers to the views under a given root
 * for ButterKnife, and undoes that wiring in unbind. Each required view is looked up by id and
 * cast to its field's type. Clickable rows get a DebouncingOnClickListener that calls the matching
 * fragment method. A second unbind throws because the target has already been cleared.
 */
package com.talmedex.android.apps.melon.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talmedex.android.apps.melon.R;
import com.talmedex.android.apps.melon.ui.widget.SettingItemView;

public class PersonFragment_ViewBinding implements Unbinder {
  private PersonFragment target;

  private View wikiView;
  private View adView;
  private View commentView;
  private View aboutView;

  /**
   * findRequiredView and castView throw when an id is missing or of the wrong type, and the
   * description string names the field or method in that error.
   */
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    target.mCycle = Utils.findRequiredViewAsType(source, R.id.setting_cycle, "field 'mCycle'", SettingItemView.class);
    View view;
    // Only the views that get a listener are kept in fields, so unbind() can remove those listeners
    // later.
    view = Utils.findRequiredView(source, R.id.setting_about, "field 'mAbout' and method 'onOpenPlay'");
    target.mAbout = Utils.castView(view, R.id.setting_about, "field 'mAbout'", SettingItemView.class);
    aboutView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap calls
    // onOpenPlay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onOpenPlay(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_comment, "field 'mComment' and method 'onOpenPlay'");
    target.mComment = Utils.castView(view, R.id.setting_comment, "field 'mComment'", SettingItemView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onOpenPlay(v);
      }
    });
    target.mBannerContainer =
        Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'mBannerContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.setting_ad, "field 'mAd' and method 'onOpenAd'");
    target.mAd = Utils.castView(view, R.id.setting_ad, "field 'mAd'", SettingItemView.class);
    adView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onOpenAd();
      }
    });
    // The wiki row has only a click handler and no field, so only its view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.setting_wiki, "method 'onOpenWiki'");
    wikiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onOpenWiki(v);
      }
    });
  }

  /**
   * The target is cleared before anything else, so a second call fails with IllegalStateException
   * instead of touching the fragment again.
   */
  @Override public void unbind() {
    PersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCycle = null;
    target.mAbout = null;
    target.mComment = null;
    target.mBannerContainer = null;
    target.mAd = null;

    // Only the four views that received listeners are stored, and each one loses its listener
    // here.
    wikiView.setOnClickListener(null);
    wikiView = null;
    adView.setOnClickListener(null);
    adView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
