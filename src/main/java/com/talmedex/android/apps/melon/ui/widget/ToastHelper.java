/*
 * Shows the given text in a short Android toast, through one static call that keeps no state.
 */
package com.talmedex.android.apps.melon.ui.widget;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    public static void showToast(Context context, String contents) {
        Toast.makeText(context, contents, Toast.LENGTH_SHORT).show();
    }

}
