// Plain stand-in for the audience network's banner AdView (short name f); no network: a grey
// placeholder of the size's height that says "Ad".
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class f extends TextView implements a_2 {
  private c_2 listener;

  public f(Context context, String placementId, e_2 size) {
    super(context);
    setText("Ad");
    setGravity(Gravity.CENTER);
    setBackgroundColor(Color.LTGRAY);
    setTextColor(Color.BLACK);
    setMinHeight((int) (size.getHeight() * context.getResources().getDisplayMetrics().density));
  }

  public void setAdListener(c_2 listener) {
    this.listener = listener;
  }

  /** loadAd */
  public void a() {
    if (listener != null) listener.a(this);
  }

  /** destroy */
  public void b() {
    listener = null;
  }
}
