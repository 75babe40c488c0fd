/*
 * Lets the user fill in and submit one asthma diary entry: morning and evening peak-flow readings,
 * symptoms, medication, a remark and a date. The activity collects input and displays results,
 * while the presenter decides what to do. Taps on symptom or medication labels go to the presenter
 * with the label's index and the current text, and setSymptom and setMed are how new text is
 * written back into the inputs. Tapping the date row asks the presenter for a date, which leads to
 * the picker in showTimeDialog, and a confirmed date goes back through the presenter's setDate.
 * Commit passes the symptom text to checkInput, and netSendData hands every field to the
 * presenter's submit call.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.ui.contract.AsthmaDiaryAddContract;
import com.privodex.giraffe_patient.ui.model.AsthmaDiaryAddModel;
import com.privodex.giraffe_patient.ui.presenter.AsthmaDiaryAddPresenter;
import com.privodex.giraffe_patient.utils.AgeCalculator;
import com.nathan.common.base.BaseActivity;

import java.util.Calendar;
import java.util.Date;

public class AsthmaDiaryAddActivity extends BaseActivity<AsthmaDiaryAddPresenter, AsthmaDiaryAddModel>
        implements AsthmaDiaryAddContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout ctLayout;
    @Bind(R.id.ll_time)
    LinearLayout llTime;
    @Bind(R.id.et_morning_pef)
    EditText etMornintPef;
    @Bind(R.id.et_evening_pef)
    EditText etEveningPef;
    @Bind(R.id.et_symptom)
    EditText etSymptom;
    @Bind(R.id.et_med)
    EditText etMed;
    @Bind(R.id.et_remark)
    EditText etRemark;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_symptom_1)
    TextView tvSymptom1;
    @Bind(R.id.tv_symptom_2)
    TextView tvSymptom2;
    @Bind(R.id.tv_symptom_3)
    TextView tvSymptom3;
    @Bind(R.id.tv_symptom_4)
    TextView tvSymptom4;
    @Bind(R.id.tv_symptom_5)
    TextView tvSymptom5;
    @Bind(R.id.tv_symptom_6)
    TextView tvSymptom6;
    @Bind(R.id.tv_med_1)
    TextView tvMed1;
    @Bind(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Label groups in tap order; an index here is the number passed to addSymptom or addMed. They
     * are built in initView, so they are null until then.
     */
    private TextView[] tvSymptomArr;
    private TextView[] tvMedArr;

    /**
     * Picker from the latest showTimeDialog call; the dialog's buttons read this field when
     * clicked, after build has assigned it.
     */
    private TimePickerView tvPicker = null;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_asthma_diary_add;
    }

    @Override
    public void initView() {
        ctLayout.setTitle("添加日记");
        tvDate.setText(AgeCalculator.getCurrentDate());
        // The arrays must exist before setListener loops over them, and mPresenter.init runs only
        // after the title, today's date and the arrays are in place.
        tvSymptomArr = new TextView[]{tvSymptom1, tvSymptom2, tvSymptom3, tvSymptom4, tvSymptom5, tvSymptom6};
        tvMedArr = new TextView[]{tvMed1};
        mPresenter.init();
    }

    @Override
    public void setListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Taps on the date row, the commit button and every label all go to the single onClick
        // below.
        llTime.setOnClickListener(this);
        tvCommit.setOnClickListener(this);

        for (TextView tvS : tvSymptomArr) {
            tvS.setOnClickListener(this);
        }

        for (TextView tvM : tvMedArr) {
            tvM.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Each tap is checked against every label: tapping tvSymptom3 matches i = 2 and calls
        // addSymptom(2, current symptom text). Every tap then also reaches the switch, which acts
        // only on the commit button and the date row.
        for (int i = 0; i < tvSymptomArr.length; i++) {
            if (tvSymptomArr[i].getId() == view.getId()) {
                mPresenter.addSymptom(i, etSymptom.getText().toString());
            }
        }

        for (int i = 0; i < tvMedArr.length; i++) {
            if (tvMedArr[i].getId() == view.getId()) {
                mPresenter.addMed(i, etMed.getText().toString());
            }
        }

        switch (view.getId()) {
            case R.id.tv_commit:
                mPresenter.checkInput(etSymptom.getText().toString());
                break;
            case R.id.ll_time:
                mPresenter.chooseDate(tvDate.getText().toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class finishes destroying the activity.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void setMed(String med) {
        etMed.setText(med);
        // Moves the cursor to the end of the new text so further typing appends to it.
        etMed.setSelection(med.length());
    }

    @Override
    public void setSymptom(String symptom) {
        etSymptom.setText(symptom);
        etSymptom.setSelection(symptom.length());
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void setDate(String date) {
        tvDate.setText(date);
    }

    @Override
    public void showToast(String msg) {
        showShortToast(msg);
    }

    @Override
    public void netSendData() {
        // Reads the current text of all six inputs at call time and passes the date exactly as
        // shown in tvDate.
        mPresenter.netSubmitAsthmaDiary(etMornintPef.getText().toString(), etEveningPef.getText().toString(),
                etSymptom.getText().toString(), etMed.getText().toString(),
                etRemark.getText().toString(), tvDate.getText().toString());
    }

    @Override
    public void showTimeDialog(Date date) {
        // The picker opens on the given date and shows only year, month and day wheels, each
        // labelled and non-cyclic; -1 is opaque white as an ARGB int for the background, divider
        // and title bar.
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(date);

        Calendar endDate = Calendar.getInstance();
        endDate.set(startDate.get(Calendar.YEAR) - 100, 0, 1);

        tvPicker = new TimePickerView.Builder(this,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mPresenter.setDate(date);
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isCyclic(false)
                .setContentSize(18)
                .setDate(startDate)
                .isDialog(false)
                .setBgColor(-1)
                .setDividerColor(-1)
                .setTitleBgColor(-1)
                .setDecorView((ViewGroup) null)
                .setLayoutRes(R.layout.diary_add_time_dialog, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies the picker's buttons: cancel closes without a
                        // result, while confirm calls returnData so the OnTimeSelectListener above
                        // receives the selected date and passes it to mPresenter.setDate, then
                        // closes.
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvPicker.dismiss();
                            }
                        });

                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvPicker.returnData();
                                tvPicker.dismiss();
                            }
                        });
                    }
                })
                .build();
        tvPicker.show();
    }


}
