/*
 * Starts an ACTION_VIEW activity for the parsed URL string, and the system picks the app that
 * handles it.
 */
package com.talmedex.android.apps.melon.b;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppUtils {
  public static void openBrowser(Context context, String url) {
    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }
}
