/*
 * Activity that records one growth entry for a child, made of height, weight and head size for a
 * chosen date, and passes it to the presenter. The binder fills the fields from the layout given
 * by getLayoutId. initView then puts today's date into the date label and builds the date picker.
 * setListener routes clicks to onClick and attaches decimal watchers to the three inputs. On save,
 * onClick checks that each value is non-empty, packs the three measurements into a bean serialized
 * by Gson, reads the child and parent ids from shared preferences, and passes everything with the
 * date text to submitGrowupRecord. The picker writes into the same label that save reads.
 */
package com.privodex.giraffe_patient.ui.activity;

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

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.demobean.UtilGrowAddBean;
import com.privodex.giraffe_patient.ui.contract.UtilGrowAddContract;
import com.privodex.giraffe_patient.ui.model.UtilGrowAddModel;
import com.privodex.giraffe_patient.ui.presenter.UtilGrowAddPresenter;
import com.privodex.giraffe_patient.utils.DecimalInputUtils;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Description:添加生长发育
 */

public class UtilGrowAddActivity extends BaseActivity<UtilGrowAddPresenter, UtilGrowAddModel>
        implements UtilGrowAddContract.View, DecimalInputUtils.OnTextChangeListener {


    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    /**
     * Declared as a CardView; the binder's castView relies on this type.
     */
    @Bind(R.id.refreshLayout)
    CardView refreshLayout;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_grow_add_height)
    EditText etGrowAddHeight;
    @Bind(R.id.et_grow_add_weight)
    EditText etGrowAddWeight;
    @Bind(R.id.et_grow_add_headsize)
    EditText etGrowAddHeadsize;
    @Bind(R.id.tv_grow_add_date)
    TextView tvGrowAddDate;
    @Bind(R.id.ll_grow_add_date)
    LinearLayout llGrowAddDate;
    /**
     * Bound to R.id.img_back rather than an id matching the field name.
     */
    @Bind(R.id.img_back)
    ImageView backdrop;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Built in initTimePicker, which initView calls. The date row's click calls show on it, so it
     * is null until initView has run.
     */
    private com.bigkoo.pickerview.TimePickerView pvTime;
    /**
     * Assigned only when the picker inflates its custom layout inside customLayout. They are null
     * before that.
     */
    private TextView tvCancel;
    private TextView tvConfirm;


    @Override
    public void initPresenter() {
        //注意setVM方法不能缺少
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        tvLeft.setTextColor(getResources().getColor(R.color.role_yellow_gray));
        // Pre-fills the date in the same yyyy-MM-dd form the picker writes. As a result, save's
        // empty-date check passes even if the user never opens the picker.
        tvGrowAddDate.setText(getTime(new Date()));

        initTimePicker();
    }

    @Override
    public void setListener() {
        // These listeners all lead to onClick below, which dispatches on the clicked view's id.
        llGrowAddDate.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        ivLeft.setOnClickListener(this);

        // Each of the three measurement inputs gets a decimal watcher, with this activity
        // registered as its OnTextChangeListener.
        DecimalInputUtils.bindDecimalWatcher(etGrowAddHeight,this);
        DecimalInputUtils.bindDecimalWatcher(etGrowAddWeight,this);
        DecimalInputUtils.bindDecimalWatcher(etGrowAddHeadsize,this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles every click first, before the id switch runs here.
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_grow_add_date:
                pvTime.show();
                break;
            case R.id.tv_save:

                // The values are trimmed, so input made only of whitespace counts as empty in the
                // checks below.
                String height = etGrowAddHeight.getText().toString().trim();
                String weight = etGrowAddWeight.getText().toString().trim();
                String headsize = etGrowAddHeadsize.getText().toString().trim();

                String growTime = tvGrowAddDate.getText().toString().trim();

                // The checks run in a fixed order: height, weight, head size, then date. The first
                // empty value shows a short toast and returns without submitting, so one tap shows
                // at most one message.
                if (TextUtils.isEmpty(height)) {
                    ToastUtil.showShort("请填写身高信息");
                    return;
                }
                if (TextUtils.isEmpty(weight)) {
                    ToastUtil.showShort("请填写体重信息");
                    return;
                }

                if (TextUtils.isEmpty(headsize)) {
                    ToastUtil.showShort("请填写头围信息");
                    return;
                }


                if (TextUtils.isEmpty(growTime)) {
                    ToastUtil.showShort("请选择时间");
                    return;
                }

                // The bean holds only the three measurements. The date is sent separately as
                // growTime.
                UtilGrowAddBean utilGrowAddBean = new UtilGrowAddBean(height, weight, headsize);

                //儿童id
                String childId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", "");
                //家长id
                String parentId = (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", "");

                // The bean goes to the presenter as a JSON string, together with the two ids read
                // from the child_sp and parent_sp preference stores.
                mPresenter.submitGrowupRecord(childId, parentId, new Gson().toJson(utilGrowAddBean), growTime);
                break;

        }
    }


    /**
     * 初始化时间控件
     */
    private void initTimePicker() {
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar rightNow = Calendar.getInstance();
        // rightNow is both the picker's default date and the upper bound of its range, so a future
        // date cannot be chosen. startDate, set just below, is the lower bound.
        Calendar startDate = Calendar.getInstance();

        startDate.set(2000, 0, 1);

        //时间选择器
        pvTime = new com.bigkoo.pickerview.TimePickerView.Builder(this, new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date goes through the same getTime formatting as the initial value,
                // so save always reads yyyy-MM-dd text.
                tvGrowAddDate.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 显示年月日
                .setLabel("年", "月", "日", "", "", "")//单位
                .isCenterLabel(false)
                .isCyclic(false)
                .setDividerColor(0xFF444444)
                .setContentSize(18)
                .setDate(rightNow)//默认显示当前时间
                .isDialog(true)
                .setRangDate(startDate, rightNow)//时间范围，开始时间、截止时间
                .setDecorView((ViewGroup) null)
                .setLayoutRes(R.layout.child_birthday_dialog, new com.bigkoo.pickerview.listener.CustomListener()
                {
                    @Override
                    public void customLayout(View v)
                    {
                        // These buttons come from the custom dialog layout. Cancel only closes the
                        // dialog and leaves the date label unchanged.
                        tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);
                        tvCancel.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                pvTime.dismiss();
                            }
                        });
                        tvConfirm.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // returnData hands the current wheel selection to onTimeSelect,
                                // which updates tvGrowAddDate. Only after that does dismiss close
                                // the dialog.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .build();
    }


    /***
     * 返回时间
     */
    private String getTime(Date date) {
        // A new formatter is created on each call. The pattern pads month and day to two digits,
        // so month 3 prints as 03.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public int getLayoutId() {
        // The resource ids the binder looks up must exist in this layout.
        return R.layout.util_grow_add_activity;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void onTextChange(View v) {

    }
}
