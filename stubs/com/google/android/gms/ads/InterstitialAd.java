// Plain stand-in for the ads library's InterstitialAd (short name h); no network. A load tells the
// listener it loaded, from the main thread; show puts up a plain placeholder dialog.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class h {
  private final Context context;
  private a_2 listener;

  public h(Context context) {
    this.context = context;
  }

  /** setAdUnitId */
  public void a(String adUnitId) {
  }

  /** setAdListener */
  public void a(a_2 listener) {
    this.listener = listener;
  }

  /** loadAd */
  public void a(c_2 request) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override public void run() {
        if (listener != null) listener.b();
      }
    });
  }

  /** show */
  public void a() {
    Dialog dialog = new Dialog(context);
    TextView placeholder = new TextView(context);
    placeholder.setText("Ad");
    placeholder.setPadding(96, 96, 96, 96);
    dialog.setContentView(placeholder);
    dialog.show();
  }
}
