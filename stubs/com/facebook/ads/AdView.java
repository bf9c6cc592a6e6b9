// Plain stand-in for the audience network's banner AdView; no network: a grey
// placeholder of the size's height that says "Ad".
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
  private AdListener listener;

  public AdView(Context context, String placementId, AdSize size) {
    super(context);
    setText("Ad");
    setGravity(Gravity.CENTER);
    setBackgroundColor(Color.LTGRAY);
    setTextColor(Color.BLACK);
    setMinHeight((int) (size.getHeight() * context.getResources().getDisplayMetrics().density));
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    if (listener != null) listener.onAdLoaded(this);
  }

  public void destroy() {
    listener = null;
  }
}
