/*
 * Connects the eight views of the today layout to TodayFragment's fields and releases them again.
 * The constructor runs from ButterKnife.bind in onCreateView. It finds each view by id in the
 * inflated root and casts it to the field's type, throwing with the field name if the view is
 * missing or of another class. unbind sets the same fields back to null and clears target, so it
 * works once.
 */
package com.talmedex.android.apps.melon.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmedex.android.apps.melon.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class TodayFragment_ViewBinding implements Unbinder {
    private TodayFragment target;

    public TodayFragment_ViewBinding(TodayFragment target, View source) {
        this.target = target;

        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", MaterialCalendarView.class);
        target.mStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'mStage'", TextView.class);
        target.mStageDays = Utils.findRequiredViewAsType(source, R.id.tv_stage_days, "field 'mStageDays'", TextView.class);
        target.mProbability = Utils.findRequiredViewAsType(source, R.id.tv_probability, "field 'mProbability'", TextView.class);
        // The panel field is a plain View, so it is fetched without a type check; any view with
        // that id fits.
        target.mAnalyzePanel = Utils.findRequiredView(source, R.id.analyze_panel, "field 'mAnalyzePanel'");
        target.mRecordBtn = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'mRecordBtn'", Button.class);
        target.mTodayTv = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'mTodayTv'", TextView.class);
        target.mMonthTv = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mMonthTv'", TextView.class);
    }

    @Override
    public void unbind() {
        TodayFragment target = this.target;
        // A null target marks bindings already released, so a repeated unbind fails here before
        // touching the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCalendarView = null;
        target.mStage = null;
        target.mStageDays = null;
        target.mProbability = null;
        target.mAnalyzePanel = null;
        target.mRecordBtn = null;
        target.mTodayTv = null;
        target.mMonthTv = null;
    }
}
