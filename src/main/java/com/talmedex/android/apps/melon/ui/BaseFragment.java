/*
 * A Fragment subclass that adds no behaviour of its own.
 */
package com.talmedex.android.apps.melon.ui;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
