/*
 * Fills five view fields of a RecordFragment from its inflated layout and empties them again. The
 * constructor looks up each view by id in source and assigns it to target; unbind nulls the same
 * five fields and drops target, so it may be called only once.
 */
package com.talmedex.android.apps.melon.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmedex.android.apps.melon.R;
import com.talmedex.android.apps.melon.ui.widget.RecordLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class RecordFragment_ViewBinding implements Unbinder {
    private RecordFragment target;

    public RecordFragment_ViewBinding(RecordFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing from source or
        // the view found has another class.
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", MaterialCalendarView.class);
        target.mRecordLayout = Utils.findRequiredViewAsType(source, R.id.record_layout, "field 'mRecordLayout'", RecordLayout.class);
        target.mToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'mToday'", TextView.class);
        target.mMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mMonth'", TextView.class);
        target.mYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mYear'", TextView.class);
    }

    @Override
    public void unbind() {
        RecordFragment target = this.target;
        // A null target means the bindings were already released, so a second unbind fails here
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCalendarView = null;
        target.mRecordLayout = null;
        target.mToday = null;
        target.mMonth = null;
        target.mYear = null;
    }
}
