package com.talmedex.android.apps.melon.ui;

import android.support.v4.a.i;

public class BaseFragment extends i {
}
