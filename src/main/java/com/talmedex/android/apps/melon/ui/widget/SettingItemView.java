package com.talmedex.android.apps.melon.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmedex.android.apps.melon.R;
import com.talmedex.android.apps.melon.StyleResources;

public class SettingItemView extends LinearLayout {

    private TextView labelView;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attribute index 0 is the start drawable and index 1 is the label text. The order must match
     * StyleableAttrs.SettingItemView.
     */
    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_setting, this);
        labelView = (TextView) findViewById(R.id.label_cycle_length);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleResources.StyleableAttrs.SettingItemView);
        Drawable drawable = attributes.getDrawable(0);
        // Without a drawable the label keeps no compound icon.
        if (drawable != null) {
            labelView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        labelView.setText(attributes.getString(1));
        // Recycled only after the last attribute read.
        attributes.recycle();
    }
}
