// Plain stand-in for the ads library's InterstitialAd; no network. A load tells the
// listener it loaded, from the main thread; show puts up a plain placeholder dialog.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class InterstitialAd {
  private final Context context;
  private AdListener listener;

  public InterstitialAd(Context context) {
    this.context = context;
  }

  public void setAdUnitId(String adUnitId) {
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  public void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override public void run() {
        if (listener != null) listener.onAdLoaded();
      }
    });
  }

  public void show() {
    Dialog dialog = new Dialog(context);
    TextView placeholder = new TextView(context);
    placeholder.setText("Ad");
    placeholder.setPadding(96, 96, 96, 96);
    dialog.setContentView(placeholder);
    dialog.show();
  }
}
