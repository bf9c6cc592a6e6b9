/*
 * Connects RecordLayout's view fields to the views in its inflated layout, and clears them again.
 * The constructor looks each id up under the given view and assigns it to the matching field of
 * target; findRequiredViewAsType also checks the view's class. unbind nulls the same fifteen
 * fields and can succeed only once per binding.
 */
package com.talmedex.android.apps.melon.ui.widget;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmedex.android.apps.melon.R;

public class RecordLayout_ViewBinding implements Unbinder {
  private RecordLayout target;

  /**
   * Each description string names the field in the error ButterKnife raises when a required view
   * is missing or has the wrong type.
   */
  public RecordLayout_ViewBinding(RecordLayout target, View view) {
    this.target = target;

    target.mMensesSwitch = Utils.findRequiredViewAsType(view, R.id.mensesSwitch, "field 'mMensesSwitch'", Switch.class);
    target.mFlowRatingBar = Utils.findRequiredViewAsType(view, R.id.flowRatingBar, "field 'mFlowRatingBar'", RatingBar.class);
    target.mPainRatingBar = Utils.findRequiredViewAsType(view, R.id.painRatingBar, "field 'mPainRatingBar'", RatingBar.class);
    target.mMakeLoveSwitch = Utils.findRequiredViewAsType(view, R.id.mlSwitch, "field 'mMakeLoveSwitch'", Switch.class);
    target.mRecordPanel = Utils.findRequiredView(view, R.id.record_panel, "field 'mRecordPanel'");
    target.mOutOfDayPanel = Utils.findRequiredView(view, R.id.out_of_day_panel, "field 'mOutOfDayPanel'");
    target.mStageDesc = Utils.findRequiredViewAsType(view, R.id.tv_stage_desc, "field 'mStageDesc'", TextView.class);
    target.mBackTodayBtn = Utils.findRequiredViewAsType(view, R.id.btn_back_today, "field 'mBackTodayBtn'", Button.class);
    target.mMenstrualTitle = Utils.findRequiredViewAsType(view, R.id.tv_menstrual_title, "field 'mMenstrualTitle'", TextView.class);
    target.mPainImage = Utils.findRequiredView(view, R.id.iv_pain, "field 'mPainImage'");
    target.mPainLabel = Utils.findRequiredView(view, R.id.label_pain, "field 'mPainLabel'");
    target.mPainDivider = Utils.findRequiredView(view, R.id.divider_pain, "field 'mPainDivider'");
    target.mFlowImage = Utils.findRequiredView(view, R.id.iv_flow, "field 'mFlowImage'");
    target.mFlowLabel = Utils.findRequiredView(view, R.id.label_flow, "field 'mFlowLabel'");
    target.mFlowDivider = Utils.findRequiredView(view, R.id.divider_flow, "field 'mFlowDivider'");
  }

  @Override
  public void unbind() {
    RecordLayout target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the layout's view fields are null, so its methods that touch views must not run.
    target.mMensesSwitch = null;
    target.mFlowRatingBar = null;
    target.mPainRatingBar = null;
    target.mMakeLoveSwitch = null;
    target.mRecordPanel = null;
    target.mOutOfDayPanel = null;
    target.mStageDesc = null;
    target.mBackTodayBtn = null;
    target.mMenstrualTitle = null;
    target.mPainImage = null;
    target.mPainLabel = null;
    target.mPainDivider = null;
    target.mFlowImage = null;
    target.mFlowLabel = null;
    target.mFlowDivider = null;
  }
}
