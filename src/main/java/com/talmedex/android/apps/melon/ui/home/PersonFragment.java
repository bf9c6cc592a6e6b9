/*
 * Builds the settings page of the home pager and handles its rows and ads. The cycle row opens the
 * guide for editing, the about and comment rows open the store listing, and the wiki row opens an
 * article in a browser. A banner ad is created and loaded each time the view is built and is
 * destroyed with the view. The ad row loads an interstitial on demand, which is shown from its
 * listener once loading finishes.
 */
package com.talmedex.android.apps.melon.ui.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.talmedex.android.apps.melon.R;
import com.talmedex.android.apps.melon.ui.activity.GuideActivity;
import com.talmedex.android.apps.melon.ui.widget.SettingItemView;
import com.talmedex.android.apps.melon.b.AppUtils;

public class PersonFragment extends Fragment {

  @BindView(R.id.setting_cycle) SettingItemView mCycle;
  @BindView(R.id.setting_about) SettingItemView mAbout;
  @BindView(R.id.setting_comment) SettingItemView mComment;
  @BindView(R.id.setting_ad) SettingItemView mAd;
  @BindView(R.id.banner_container) LinearLayout mBannerContainer;
  private AdView bannerAd;
  private InterstitialAd interstitialAd;

  public static PersonFragment newInstance() {
    return new PersonFragment();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_person, container, false);
    // Binding must happen before the rows are used below, since it fills mCycle and
    // mBannerContainer.
    ButterKnife.bind(this, view);
    mCycle.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        GuideActivity.startForEdit(view.getContext());
      }
    });

    // A new banner is made with the container's context on each onCreateView and added to the
    // bound container.
    bannerAd = new AdView(container.getContext(),
        "YOUR_FACEBOOK_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
    mBannerContainer.addView(bannerAd);
    // loadAd() is called before the listener is set on the next line, so an event that arrives straight
    // away would not reach the listener.
    bannerAd.loadAd();

    bannerAd.setAdListener(new com.facebook.ads.AdListener() {
      @Override public void onAdLoaded(com.facebook.ads.Ad ad) {

      }

      @Override public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {

      }

      @Override public void onAdClicked(com.facebook.ads.Ad ad) {

      }

      @Override public void onLoggingImpression(com.facebook.ads.Ad ad) {

      }
    });
    return view;
  }

  /**
   * Releases the banner made in onCreateView before the view hierarchy is torn down.
   */
  @Override public void onDestroyView() {
    bannerAd.destroy();
    super.onDestroyView();
  }

  /**
   * Both the about and the comment row lead here. It tries the market: URI first and falls back to
   * the store web page when no app can handle it.
   */
  @OnClick({R.id.setting_about, R.id.setting_comment}) void onOpenPlay(View view) {
    final String appPackageName = getContext().getPackageName();
    try {
      startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("market://details?id=" + appPackageName)));
    } catch (ActivityNotFoundException anfe) {
      startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
    }
  }

  @OnClick(R.id.setting_wiki) void onOpenWiki(View view) {
    AppUtils.openBrowser(getActivity(), "http://en.m.wikipedia.org/wiki/Menstruation");
  }

  @OnClick(R.id.setting_ad) void onOpenAd() {
    showInterstitialAd(getContext());
  }

  /**
   * Each call initializes Mobile Ads, builds a new interstitial and stores it in the field, then
   * requests an ad. Display happens only from onAdLoaded, so nothing appears when loading fails.
   */
  private void showInterstitialAd(Context context) {
    com.google.android.gms.ads.MobileAds.initialize(context, "YOUR_ADMOB_APP_ID");
    interstitialAd = new InterstitialAd(context);
    interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
    interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
      @Override public void onAdClosed() {
        super.onAdClosed();
      }

      @Override public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
      }

      @Override public void onAdLeftApplication() {
        super.onAdLeftApplication();
      }

      @Override public void onAdOpened() {
        super.onAdOpened();
      }

      @Override public void onAdLoaded() {
        super.onAdLoaded();
        // show the interstitial as soon as it has loaded
        interstitialAd.show();
      }

      @Override public void onAdClicked() {
        super.onAdClicked();
      }
    });
    com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
    interstitialAd.loadAd(adRequest);
  }
}
