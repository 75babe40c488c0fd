/*
 * Lets the user edit one stored growth record. Height, weight, head size and a date label are
 * filled from intent extras, and the date can be changed through a day-granular picker. On save,
 * the code checks that all four values are present, then passes the id, a JSON form of the
 * measurements and the date to the presenter. Deletion goes through a confirmation dialog whose
 * confirming action asks the presenter to delete by the same id. Both the dialog and the picker
 * are created in initView, and the click handlers that show them rely on that having happened
 * first.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.TimePickerView;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.demobean.UtilGrowAddBean;
import com.privodex.giraffe_patient.ui.contract.UtilGrowEditContract;
import com.privodex.giraffe_patient.ui.model.UtilGrowEditModel;
import com.privodex.giraffe_patient.ui.presenter.UtilGrowEditPresenter;
import com.privodex.giraffe_patient.ui.view.CommonStyleDialogUtilBuilder;
import com.privodex.giraffe_patient.utils.DecimalInputUtils;
import com.google.gson.Gson;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.TimeUtil;
import com.nathan.common.commonutils.ToastUtil;

import java.util.Calendar;
import java.util.Date;

public class UtilGrowEditActivity extends BaseActivity<UtilGrowEditPresenter, UtilGrowEditModel>
        implements UtilGrowEditContract.View, DecimalInputUtils.OnTextChangeListener {

    @Bind(R.id.img_back)
    ImageView backdrop;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.et_grow_edit_height)
    EditText etGrowEditHeight;
    @Bind(R.id.et_grow_edit_weight)
    EditText etGrowEditWeight;
    @Bind(R.id.et_grow_edit_headsize)
    EditText etGrowEditHeadsize;
    @Bind(R.id.tv_grow_add_date)
    TextView tvGrowAddDate;
    @Bind(R.id.ll_grow_add_date)
    LinearLayout llGrowAddDate;
    @Bind(R.id.tv_del)
    TextView tvDel;
    @Bind(R.id.refreshLayout)
    CardView refreshLayout;
    @Bind(R.id.tv_save)
    TextView tvSave;
    /**
     * Intent extra keys read in initView: the record id, the measurements as JSON in
     * UtilGrowAddBean shape, and the record's date string.
     */
    public static final String EDIT_GROW_ID = "editGrowId";
    public static final String EDIT_GROW_RECORD = "editGrowRecord";
    public static final String EDIT_GROW_RECORD_DATE = "editGrowRecordDate";

    private CommonStyleDialogUtilBuilder utilBuilder;
    private TimePickerView pvTime;
    private TextView tvCancel;
    private TextView tvConfirm;
    /**
     * Values taken from the launching intent; editGrowId is used by both the update and the delete
     * call.
     */
    private String editGrowId;
    private String editGrowRecord;
    private String editGrowRecordDate;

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
    public int getLayoutId() {
        return R.layout.util_grow_edit_activity;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and to the model supplied by the base class, before
        // any presenter call below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        tvTitle.setVisibility(View.GONE);
        Intent intent = getIntent();
        editGrowId = intent.getStringExtra(EDIT_GROW_ID);
        editGrowRecord = intent.getStringExtra(EDIT_GROW_RECORD);
        editGrowRecordDate = intent.getStringExtra(EDIT_GROW_RECORD_DATE);
        // editGrowRecordDate must already be read at this point because updateGrowInfo splits it
        // to fill the date label. The record JSON is parsed with Gson into UtilGrowAddBean to fill
        // the three measurement fields.
        updateGrowInfo(new Gson().fromJson(editGrowRecord, UtilGrowAddBean.class));
        initDialog();
        initTimePicker();
    }

    private void initDialog() {
        // The last argument is the listener for the dialog's confirming action. The record is
        // deleted only from there, never directly by the delete button.
        utilBuilder = new CommonStyleDialogUtilBuilder(mContext, "\u786e\u8ba4\u5220\u9664\u8be5\u8bb0\u5f55\uff1f", "\u53d6\u6d88", "\u786e\u5b9a", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //...删除该生长档案
                mPresenter.deleteGrowupRecord(editGrowId);
            }
        });
    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so this sets January 1 of the year 100 years back. With
        // current year Y, the picker range runs from 1 January of Y-100 up to the present moment.
        startDate.set(selectedDate.get(Calendar.YEAR) - 100, 0, 1);
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The callback only writes the formatted date into the label; the save handler
                // later reads the date back from that label.
                tvGrowAddDate.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("\u5e74", "\u6708", "\u65e5", "", "", "")
                .isCenterLabel(false)
                .isCyclic(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(18)
                .setDate(selectedDate)
                .isDialog(true)
                .setRangDate(startDate, selectedDate)
                .setDecorView((ViewGroup) null)
                .setLayoutRes(R.layout.child_birthday_dialog, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvTime.dismiss();
                            }
                        });
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData fires onTimeSelect with the wheel's current date. The
                                // cancel button skips it, so closing the picker without confirming
                                // leaves the label unchanged.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .build();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Produces a four-digit year, a two-digit month and a two-digit day joined by hyphens, the
        // same shape the label holds after the first split of the record date.
        return TimeUtil.getStringByFormat(date, "yyyy-MM-dd");
    }

    private void updateGrowInfo(UtilGrowAddBean bean) {
        etGrowEditHeight.setText(bean.getHeight());
        etGrowEditWeight.setText(bean.getWeight());
        etGrowEditHeadsize.setText(bean.getHeadSize());
        // Keeps only the text before the first space, e.g. "d t" becomes "d"; a value with no
        // space is used whole.
        tvGrowAddDate.setText(editGrowRecordDate.split(" ")[0]);
    }

    @Override
    public void setListener() {
        // This activity handles all four clicks in onClick, which dispatches on the view id.
        tvSave.setOnClickListener(this);
        tvDel.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
        tvGrowAddDate.setOnClickListener(this);
        DecimalInputUtils.bindDecimalWatcher(etGrowEditHeadsize, this);
        DecimalInputUtils.bindDecimalWatcher(etGrowEditHeight, this);
        DecimalInputUtils.bindDecimalWatcher(etGrowEditWeight, this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch then acts only on the four ids
        // registered in setListener.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_save:
                String editHeight = etGrowEditHeight.getText().toString().trim();
                String editWeight = etGrowEditWeight.getText().toString().trim();
                String editHeadSize = etGrowEditHeadsize.getText().toString().trim();
                String editDate = tvGrowAddDate.getText().toString().trim();
                // Checks run in the order height, weight, head size, date. The first empty value
                // shows its own toast and stops the save, so at most one message appears per tap.
                // Values are trimmed first, so input made only of spaces counts as empty.
                if (TextUtils.isEmpty(editHeight)) {
                    ToastUtil.showShort("\u8bf7\u586b\u5199\u8eab\u9ad8\u4fe1\u606f");
                    return;
                }
                if (TextUtils.isEmpty(editWeight)) {
                    ToastUtil.showShort("\u8bf7\u586b\u5199\u4f53\u91cd\u4fe1\u606f");
                    return;
                }
                if (TextUtils.isEmpty(editHeadSize)) {
                    ToastUtil.showShort("\u8bf7\u586b\u5199\u5934\u56f4\u4fe1\u606f");
                    return;
                }
                if (TextUtils.isEmpty(editDate)) {
                    ToastUtil.showShort("\u8bf7\u9009\u62e9\u65f6\u95f4");
                    return;
                }
                // The three measurements go to the presenter as one JSON string, in the same
                // UtilGrowAddBean shape that initView parses; the date is passed as a separate
                // argument.
                UtilGrowAddBean growupData = new UtilGrowAddBean(editHeight, editWeight, editHeadSize);
                mPresenter.updateGrowupRecord(editGrowId, new Gson().toJson(growupData), editDate);
                break;
            case R.id.tv_del://...删除该生长档案
                utilBuilder.show();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_grow_add_date:
                pvTime.show();
                break;
        }
    }

    @Override
    public void onTextChange(final View view) {

    }
}
