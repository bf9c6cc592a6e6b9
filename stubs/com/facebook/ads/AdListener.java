// Plain stand-in for the audience network's AdListener (short name c_2).
package com.facebook.ads;

public interface c_2 {
  /** onAdLoaded */
  void a(a_2 ad);

  /** onError */
  void a(a_2 ad, b_2 error);

  /** onAdClicked */
  void b(a_2 ad);

  /** onLoggingImpression */
  void c(a_2 ad);
}
