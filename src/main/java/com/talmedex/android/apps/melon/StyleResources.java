package com.talmedex.android.apps.melon;

public final class StyleResources {

  public static final class StyleableAttrs {
    /**
     * Index 0 the start drawable, index 1 the label.
     */
    public static final int[] SettingItemView = R.styleable.SettingItemView;
  }
}
