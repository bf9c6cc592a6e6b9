package com.talmedex.android.apps.melon.ui.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.a.i;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.e_2;
import com.facebook.ads.f;
import com.google.android.gms.ads.h;
import com.talmedex.android.apps.melon.R;
import com.talmedex.android.apps.melon.ui.activity.GuideActivity;
import com.talmedex.android.apps.melon.ui.widget.SettingItemView;
import com.talmedex.android.apps.melon.b.AppUtils;

/**
 * Settings tab: cycle editing, store links, the wiki page, a banner ad and an interstitial shown
 * on request.
 */
public class PersonFragment extends i {

  @BindView(R.id.setting_cycle) SettingItemView mCycle;
  @BindView(R.id.setting_about) SettingItemView mAbout;
  @BindView(R.id.setting_comment) SettingItemView mComment;
  @BindView(R.id.setting_ad) SettingItemView mAd;
  @BindView(R.id.banner_container) LinearLayout mBannerContainer;
  private f bannerAd;
  private h interstitialAd;

  public static PersonFragment newInstance() {
    return new PersonFragment();
  }

  @Override public void a(Bundle savedInstanceState) {
    super.a(savedInstanceState);
  }

  @Override
  public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_person, container, false);
    ButterKnife.bind(this, view);
    mCycle.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        GuideActivity.startForEdit(view.getContext());
      }
    });

    // The banner is built from the container's context, so this assumes container is not null when
    // the view is inflated.
    bannerAd = new f(container.getContext(),
        "YOUR_FACEBOOK_PLACEMENT_ID", e_2.c);
    mBannerContainer.addView(bannerAd);
    // a() is called before the listener is set on the next line, so an event that arrives straight
    // away would not reach the listener.
    bannerAd.a();

    bannerAd.setAdListener(new com.facebook.ads.c_2() {
      @Override public void a(com.facebook.ads.a_2 ad) {

      }

      @Override public void a(com.facebook.ads.a_2 ad, com.facebook.ads.b_2 adError) {

      }

      @Override public void b(com.facebook.ads.a_2 ad) {

      }

      @Override public void c(com.facebook.ads.a_2 ad) {

      }
    });
    return view;
  }

  /**
   * The banner is released here before super, so it must have been created in the view callback
   * first.
   */
  @Override public void f() {
    bannerAd.b();
    super.f();
  }

  @OnClick({R.id.setting_about, R.id.setting_comment}) void onOpenPlay(View view) {
    final String appPackageName = i().getPackageName();
    try {
      a(new Intent(Intent.ACTION_VIEW,
          Uri.parse("market://details?id=" + appPackageName)));
    } catch (ActivityNotFoundException anfe) {
      a(new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
    }
  }

  @OnClick(R.id.setting_wiki) void onOpenWiki(View view) {
    AppUtils.openBrowser(j(), "http://en.m.wikipedia.org/wiki/Menstruation");
  }

  @OnClick(R.id.setting_ad) void onOpenAd() {
    showInterstitialAd(i());
  }

  /**
   * Each call starts the ads library and creates a new interstitial, replacing the one from the
   * last call.
   */
  private void showInterstitialAd(Context context) {
    com.google.android.gms.ads.i.a(context, "YOUR_ADMOB_APP_ID");
    interstitialAd = new h(context);
    interstitialAd.a("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
    interstitialAd.a(new com.google.android.gms.ads.a_2() {
      @Override public void c() {
        super.c();
      }

      @Override public void a(int i) {
        super.a(i);
      }

      @Override public void d() {
        super.d();
      }

      @Override public void a() {
        super.a();
      }

      // Called once the ad has loaded; it is then shown straight away, so a tap shows the ad only
      // after loading finishes.
      @Override public void b() {
        super.b();
        // show the interstitial as soon as it has loaded
        interstitialAd.a();
      }

      @Override public void e() {
        super.e();
      }
    });
    com.google.android.gms.ads.c_2 adRequest = new com.google.android.gms.ads.c_2.a_2().a();
    interstitialAd.a(adRequest);
  }
}
