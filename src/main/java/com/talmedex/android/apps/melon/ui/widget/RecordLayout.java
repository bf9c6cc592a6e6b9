/*
 * A scrolling form for one day's record: a menses switch, a make-love switch, and flow and pain
 * rating bars. User changes are written at once to the Record row whose date equals the bound
 * date. bindDate must run before any input, because every write listener reads the date field. It
 * loads the stored values while the switch listeners are detached, and the rating listeners ignore
 * changes that do not come from the user. The menses switch shows or hides the pain and flow rows
 * and forwards the change to the host. Its tag, 1 or 2, is set together with the title text.
 */
package com.talmedex.android.apps.melon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talmedex.android.apps.melon.R;
import com.talmedex.android.apps.melon.b.AppPreferences;
import com.talmedex.android.apps.melon.b.CycleCalculator;
import com.talmedex.android.apps.melon.b.DbManager;
import com.talmedex.android.apps.melon.bean.MensesPeriod;
import com.talmedex.android.apps.melon.bean.MensesPeriodDao;
import com.talmedex.android.apps.melon.bean.Record;
import com.talmedex.android.apps.melon.bean.RecordDao;

import java.util.Date;
import java.util.List;

public class RecordLayout extends ScrollView {

    @BindView(R.id.mensesSwitch)
    Switch mMensesSwitch;
    @BindView(R.id.flowRatingBar)
    RatingBar mFlowRatingBar;
    @BindView(R.id.painRatingBar)
    RatingBar mPainRatingBar;
    @BindView(R.id.mlSwitch)
    Switch mMakeLoveSwitch;
    @BindView(R.id.record_panel)
    View mRecordPanel;
    @BindView(R.id.out_of_day_panel)
    View mOutOfDayPanel;
    @BindView(R.id.tv_stage_desc)
    TextView mStageDesc;
    @BindView(R.id.btn_back_today)
    Button mBackTodayBtn;
    @BindView(R.id.tv_menstrual_title)
    TextView mMenstrualTitle;

    @BindView(R.id.iv_pain)
    View mPainImage;
    @BindView(R.id.label_pain)
    View mPainLabel;
    @BindView(R.id.divider_pain)
    View mPainDivider;
    @BindView(R.id.iv_flow)
    View mFlowImage;
    @BindView(R.id.label_flow)
    View mFlowLabel;
    @BindView(R.id.divider_flow)
    View mFlowDivider;

    /**
     * Listener set by the host; it may be null and is called after the rows have been toggled.
     */
    private CompoundButton.OnCheckedChangeListener externalMensesListener;
    private CompoundButton.OnCheckedChangeListener mensesSwitchListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                showPainFlowRows();
            } else {
                hidePainFlowRows();
            }
            if (externalMensesListener != null) {
                externalMensesListener.onCheckedChanged(buttonView, isChecked);
            }
        }
    };

    /**
     * Kept in a field so bindDate can detach it while setting the switch and reattach it
     * afterwards.
     */
    private CompoundButton.OnCheckedChangeListener makeLoveListener;
    /**
     * Null until the first bindDate; it is the key every Record lookup and write uses.
     */
    private Date date;
    /**
     * Read once here, so a later preference change is not seen by this instance.
     */
    private int periodLength;


    public RecordLayout(Context context) {
        this(context, null);
    }

    public RecordLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.record_layout, this);
        // Must come after inflate, so the bound ids already exist under this view.
        ButterKnife.bind(this);
        makeLoveListener = new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                RecordDao recordDao = DbManager.getInstance(getContext()).getRecordDao();
                // The match is on the exact millisecond value of date. The first match is updated,
                // or else a new Record is made, and insertOrReplace stores either one with the
                // other fields left as they were.
                List<Record> records = recordDao.queryBuilder().where(RecordDao.Properties.Date.eq(date.getTime())).list();
                Record record;
                if (records.isEmpty()) {
                    record = new Record();
                } else {
                    record = records.get(0);
                }
                record.setMakeLove(isChecked ? 1 : 0);
                record.setDate(date.getTime());
                recordDao.insertOrReplace(record);
            }
        };

        mMakeLoveSwitch.setOnCheckedChangeListener(makeLoveListener);

        mFlowRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Skips the setProgress calls from bindDate, so loading a day never writes it
                // back.
                if (fromUser) {
                    RecordDao recordDao = DbManager.getInstance(getContext()).getRecordDao();
                    List<Record> records = recordDao.queryBuilder().where(RecordDao.Properties.Date.eq(date.getTime())).list();
                    Record record;
                    if (records.isEmpty()) {
                        record = new Record();
                    } else {
                        record = records.get(0);
                    }
                    // The cast truncates, so a rating of 2.5 is stored as 2.
                    record.setFlow((int) rating);
                    record.setDate(date.getTime());
                    recordDao.insertOrReplace(record);
                }
            }
        });
        mPainRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser) {
                    RecordDao recordDao = DbManager.getInstance(getContext()).getRecordDao();
                    List<Record> records = recordDao.queryBuilder().where(RecordDao.Properties.Date.eq(date.getTime())).list();
                    Record record;
                    if (records.isEmpty()) {
                        record = new Record();
                    } else {
                        record = records.get(0);
                    }
                    record.setPain((int) rating);
                    record.setDate(date.getTime());
                    recordDao.insertOrReplace(record);
                }
            }
        });
        // Starts on the record panel; showOutOfDayPanel and showRecordPanel switch between the two
        // panels.
        mRecordPanel.setVisibility(VISIBLE);
        mOutOfDayPanel.setVisibility(GONE);
        periodLength = AppPreferences.getMensesLength(context);
    }

    public void bindDate(Date date, CycleCalculator stageCalculator) {
        // Both switch listeners are detached so the setChecked calls below neither write a Record
        // nor reach the host listener.
        mMensesSwitch.setOnCheckedChangeListener(null);
        mMakeLoveSwitch.setOnCheckedChangeListener(null);
        this.date = date;
        final RecordDao recordDao = DbManager.getInstance(getContext()).getRecordDao();
        List<Record> records = recordDao.queryBuilder().where(RecordDao.Properties.Date.eq(date.getTime())).list();
        // Only the first Record for the date is shown; without one, every control is reset so that
        // values from the previously bound day do not remain.
        if (records.size() > 0) {
            Record record = records.get(0);
            mMakeLoveSwitch.setChecked(record.getMakeLove() == 1);
            mFlowRatingBar.setProgress(record.getFlow());
            mPainRatingBar.setProgress(record.getPain());
        } else {
            mMakeLoveSwitch.setChecked(false);
            mFlowRatingBar.setProgress(0);
            mPainRatingBar.setProgress(0);
        }

        final MensesPeriodDao mensesPeriodDao = DbManager.getInstance(getContext()).getMensesPeriodDao();
        // a period found for this date shows the Pain and Flow rating bars
        List<MensesPeriod> inRangePeriods = mensesPeriodDao.queryBuilder().whereOr(MensesPeriodDao.Properties.Start.eq(this.date.getTime()), MensesPeriodDao.Properties.End.eq(this.date.getTime())).list();
        // When no period starts or ends exactly on the date, the switch is off, but the rows are
        // still shown if a period starts before the date and ends after it.
        if (inRangePeriods.isEmpty()) {
            hidePainFlowRows();
            mMensesSwitch.setChecked(false);
            List<MensesPeriod> periods = mensesPeriodDao.queryBuilder().where(MensesPeriodDao.Properties.Start.lt(this.date.getTime()), MensesPeriodDao.Properties.End.gt(this.date.getTime())).list();
            if (!periods.isEmpty()) {
                showPainFlowRows();
            }
        } else {
            showPainFlowRows();
            mMensesSwitch.setChecked(true);
        }

        List<MensesPeriod> periods = mensesPeriodDao.queryBuilder().orderAsc(MensesPeriodDao.Properties.Start).list();
        // Only a date strictly after the earliest recorded start consults the window; earlier
        // dates, or an empty table, get the start title and tag 1.
        if (!periods.isEmpty() && date.getTime() > periods.get(0).start) {
            // This list cannot be empty, because the earliest start is before the date; its first
            // entry is the latest period starting on or before the date.
            List<MensesPeriod> periodList = mensesPeriodDao.queryBuilder().where(MensesPeriodDao.Properties.Start.le(date.getTime()))
                    .orderDesc(MensesPeriodDao.Properties.Start).list();
            if (CycleCalculator.isInPredictionWindow(date.getTime(), periodList.get(0).start, periodList.get(0).end, periodLength)) {
                mMenstrualTitle.setText("Period End");
                mMensesSwitch.setTag(2);
            } else {
                mMenstrualTitle.setText("Period Start");
                mMensesSwitch.setTag(1);
            }
        } else {
            mMenstrualTitle.setText("Period Start");
            mMensesSwitch.setTag(1);
        }
        // Reattached only after every state change above, so later user toggles act normally.
        mMensesSwitch.setOnCheckedChangeListener(mensesSwitchListener);
        mMakeLoveSwitch.setOnCheckedChangeListener(makeLoveListener);
    }

    public void setMensesCome(boolean comes) {
        // When called after bindDate, the attached listener also toggles the rows and notifies the
        // host.
        mMensesSwitch.setChecked(comes);
    }

    public int getFlowValue() {
        return mFlowRatingBar.getProgress();
    }

    public void setFlowValue(int flow) {
        mFlowRatingBar.setProgress(flow);
    }

    public int getPainValue() {
        return mPainRatingBar.getProgress();
    }

    public void setPainValue(int pain) {
        mPainRatingBar.setProgress(pain);
    }

    public void setOnMensesSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        externalMensesListener = listener;
    }

    /**
     * The record and out-of-day panels are shown one at a time; each of these two methods sets
     * both.
     */
    public void showOutOfDayPanel() {
        mRecordPanel.setVisibility(GONE);
        mOutOfDayPanel.setVisibility(VISIBLE);
    }

    public void showRecordPanel() {
        mRecordPanel.setVisibility(VISIBLE);
        mOutOfDayPanel.setVisibility(GONE);
    }


    public void setStageDesc(String stageDesc) {
        mStageDesc.setText(stageDesc);
    }

    public void setOnBackTodayBtnClickListener(OnClickListener backTodayListener) {
        mBackTodayBtn.setOnClickListener(backTodayListener);
    }

    /**
     * Hides all eight views of the flow and pain rows; showPainFlowRows restores the same set.
     */
    public void hidePainFlowRows() {
        mFlowDivider.setVisibility(GONE);
        mFlowImage.setVisibility(GONE);
        mFlowLabel.setVisibility(GONE);
        mFlowRatingBar.setVisibility(GONE);
        mPainDivider.setVisibility(GONE);
        mPainImage.setVisibility(GONE);
        mPainLabel.setVisibility(GONE);
        mPainRatingBar.setVisibility(GONE);

    }

    public void showPainFlowRows() {
        mFlowDivider.setVisibility(VISIBLE);
        mFlowImage.setVisibility(VISIBLE);
        mFlowLabel.setVisibility(VISIBLE);
        mFlowRatingBar.setVisibility(VISIBLE);
        mPainDivider.setVisibility(VISIBLE);
        mPainImage.setVisibility(VISIBLE);
        mPainLabel.setVisibility(VISIBLE);
        mPainRatingBar.setVisibility(VISIBLE);
    }

    /**
     * Gives the host access to the switch, for example to read the tag set by bindDate.
     */
    public Switch getMensesSwitch() {
        return mMensesSwitch;
    }
}
