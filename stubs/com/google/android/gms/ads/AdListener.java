// Plain stand-in for the ads library's AdListener (short name a_2); b() is told the ad loaded.
package com.google.android.gms.ads;

public abstract class a_2 {
  public void a() {
  }

  public void a(int errorCode) {
  }

  /** onAdLoaded */
  public void b() {
  }

  public void c() {
  }

  public void d() {
  }

  public void e() {
  }
}
