/*
 * A settings row built as a LinearLayout, with its children centred vertically. It inflates
 * item_setting into itself and takes its label from the inflated text view. That label gets an
 * optional icon before the text and the text itself from the settingIcon and settingLabel
 * attributes. The one- and two-argument constructors pass null attributes and a default style of
 * 0.
 */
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

public class SettingItemView extends LinearLayout {

    private TextView labelView;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the start drawable and the label text of the SettingItemView attributes.
     */
    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_setting, this);
        // The label view must exist in item_setting, or the calls below fail.
        labelView = findViewById(R.id.label_cycle_length);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        Drawable drawable = attributes.getDrawable(R.styleable.SettingItemView_settingIcon);
        // The icon is optional; without it the label keeps no start drawable.
        if (drawable != null) {
            labelView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // When settingLabel is not set, getString returns null and the label shows no text.
        labelView.setText(attributes.getString(R.styleable.SettingItemView_settingLabel));
        // The TypedArray is recycled only after both attributes have been read.
        attributes.recycle();
    }
}
