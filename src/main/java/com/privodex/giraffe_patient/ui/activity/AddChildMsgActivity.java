/*
 * Collects a child's name, a mother's name, a birthday, a relation to the child and an optional
 * head photo, then submits them through the presenter. initView reads the intent extras, builds a
 * seven-entry relation grid and the birthday picker, and setListener wires the clicks that onClick
 * dispatches by view id. Saving validates both names, reads the parent id from shared preferences
 * and calls childRegisterNew. The presenter then calls uploadAvatar with the new child id, which
 * either uploads the picked photo or moves on to the next request. getRelation, getChildType and
 * isFromRegister expose screen state to the presenter.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.adapter.RelationAdapter;
import com.privodex.giraffe_patient.bean.demobean.LocalRelationBean;
import com.privodex.giraffe_patient.ui.contract.AddChildMsgContract;
import com.privodex.giraffe_patient.ui.model.AddChildMsgModel;
import com.privodex.giraffe_patient.ui.presenter.AddChildMsgPresenter;
import com.privodex.giraffe_patient.ui.view.ChoosePhotoPopupWindow;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Describe:
 * 注册宝宝信息和添加宝宝信息公用一个Activity
 */
public class AddChildMsgActivity extends BaseActivity<AddChildMsgPresenter, AddChildMsgModel> implements AddChildMsgContract.View {

    /**
     * The view binder assigns these fields directly, so they cannot be private; they are null
     * until binding runs.
     */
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
    @Bind(R.id.tv_child_birthday)
    TextView tvChildBirthday;
    @Bind(R.id.relation_grid)
    GridView relationGrid;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.et_child_name)
    EditText etChildName;
    @Bind(R.id.et_parent_name)
    EditText etParentName;
    @Bind(R.id.ci_child_head)
    CircleImageView ciChildHead;
    private ChoosePhotoPopupWindow choosePhotoPopupWindow;
    private TimePickerView pvTime;
    /**
     * Backs the relation grid. The first entry starts checked, and the grid click handler keeps
     * exactly one entry checked.
     */
    private List<LocalRelationBean> relationDatas;
    private RelationAdapter gridAdapter;
    //定义显示“确定”和“取消”按钮的TextView
    private TextView tvConfirm, tvDialogCancel;
    /**
     * initView replaces this with the intent extra whenever an intent is present, and a missing
     * extra makes it null.
     */
    private String childSex = "1";
    /**
     * The initializer runs at construction, so the default birthday is today's date as yyyy-MM-dd
     * until the picker returns another date.
     */
    private String childBirthday = getTime(new Date());
    /**
     * Refreshed from the checked grid entry on every save tap, before validation, and returned to
     * the presenter by getRelation.
     */
    private String relation;
    /**
     * Read from the "keyIntentAddChildType" extra, defaulting to 0, and handed to the presenter by
     * getChildType.
     */
    private int addChildType;//记录添加宝宝的类型
    /**
     * Last picked image, null until a photo is chosen; uploadAvatar branches on whether it is set.
     */
    private File imageFile;
    public static final String IS_FROM_REGISTER = "isFromRegister";
    public static final String CHILD_SEX = "childSex";
    private boolean isFromRegister;//判断是注册宝宝页面还是添加宝宝页面

    @Override
    public int getLayoutId() {
        return R.layout.add_child_msg_activity;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Created once and reused. It is shown over the toolbar by the head image click and closed
        // first by the back key.
        choosePhotoPopupWindow = new ChoosePhotoPopupWindow(mContext, this, null, 1);
        tvChildBirthday.setText(childBirthday);
        Intent intent = getIntent();
        if (intent != null) {
            isFromRegister = intent.getBooleanExtra(IS_FROM_REGISTER, false);
            // getStringExtra returns null when the extra is absent.
            childSex = intent.getStringExtra(CHILD_SEX);
            addChildType = intent.getIntExtra("keyIntentAddChildType", 0);
        }
        //和孩子关系的数据
        relationDatas = new ArrayList<LocalRelationBean>();
        // Checking the first entry gives a preselected relation even if the user never taps the
        // grid.
        relationDatas.add(new LocalRelationBean(true, "爸爸"));
        relationDatas.add(new LocalRelationBean(false, "妈妈"));
        relationDatas.add(new LocalRelationBean(false, "爷爷"));
        relationDatas.add(new LocalRelationBean(false, "奶奶"));
        relationDatas.add(new LocalRelationBean(false, "外公"));
        relationDatas.add(new LocalRelationBean(false, "外婆"));
        relationDatas.add(new LocalRelationBean(false, "其它"));
        // The adapter receives the same list instance, so the click handler edits these entries
        // and then hands the list back through setRelations.
        gridAdapter = new RelationAdapter(mContext, relationDatas);
        relationGrid.setAdapter(gridAdapter);

        // The picker callback writes to tvChildBirthday, so it is built here, after the views are
        // bound.
        initTimePicker();

    }

    private void initTimePicker() {
        Calendar nowCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        // The range runs from January 1 of the year a hundred years back to now. If the current
        // year is N, the earliest pick is January 1 of N-100, and future dates cannot be chosen.
        startCalendar.set(nowCalendar.get(Calendar.YEAR) - 100, Calendar.JANUARY, 1);

        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                childBirthday = getTime(date);
                tvChildBirthday.setText(childBirthday);
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isCyclic(true)
                .setContentSize(18)
                .setDate(nowCalendar)
                .isDialog(false)
                .setBgColor(-1)
                .setDividerColor(-1)
                .setTitleBgColor(-1)
                //起止日期
                .setRangDate(startCalendar, nowCalendar)
                .setDecorView((ViewGroup) null)
                .setLayoutRes(R.layout.diary_add_time_dialog, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Looked up in the dialog view v, so this tv_cancel does not clash with
                        // the activity's tvCancel, which has the same id.
                        tvDialogCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);
                        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData pushes the current selection into onTimeSelect before
                                // dismissing; the cancel button only dismisses, so the birthday
                                // stays unchanged.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .build();

    }

    private String getTime(Date datte) {//可根据需要自行截取数据显示
        // Uses the default locale and time zone, and builds a new formatter on every call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(datte);
    }

    @Override
    public void setListener() {
        // Each of these views reports to this activity's onClick, which dispatches on the view id.
        ivLeft.setOnClickListener(this);
        ciChildHead.setOnClickListener(this);
        tvChildBirthday.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        relationGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.relation_cb);
                boolean isChecked = checkBox.isChecked();
                // Tapping the already-checked cell does nothing, so a relation can never be
                // cleared. Tapping index 2 while index 0 is checked runs the loop to set 0 false
                // and 2 true.
                if (!isChecked) {
                    for (int j = 0; j < relationDatas.size(); j++) {
                        LocalRelationBean relation = relationDatas.get(j);
                        if (i == j) {//记录选择
                            relation.setChecked(true);
                        } else {
                            relation.setChecked(false);
                        }
                    }
                    // Pushes the updated checked flags back to the adapter so the grid redraws
                    // them.
                    gridAdapter.setRelations(relationDatas);
                    checkBox.setChecked(false);
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Both the back arrow and Cancel close the screen without saving anything.
                finish();
                break;
            case R.id.ci_child_head:
                choosePhotoPopupWindow.show(toolbar);
                break;
            case R.id.tv_child_birthday:
                pvTime.show();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_save:
                // Trimming makes whitespace-only input fail the emptiness checks below.
                String childName = etChildName.getText().toString().trim();
                String parentName = etParentName.getText().toString().trim();
                relation = getChildRelation();
                if (TextUtils.isEmpty(childName)) {
                    ToastUtil.showShort("请输入孩子姓名");
                    return;
                }
                if (TextUtils.isEmpty(parentName)) {
                    ToastUtil.showShort("请输入母亲姓名");
                    return;
                }

                // The parent id comes from the "parent_sp" preferences and is "" if none is
                // stored. The photo is not sent here; it goes up later in uploadAvatar. The dialog
                // opened next is closed when the presenter calls stopProgress.
                mPresenter.childRegisterNew((String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", ""), relation, childBirthday, childSex, childName, parentName, "");
                startProgressDialog();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key closes an open photo popup first and leaves the screen only when no popup
        // is showing.
        if (choosePhotoPopupWindow != null && choosePhotoPopupWindow.isShowing()) {
            choosePhotoPopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful photo-selector results are handled; any other result code or request
        // code is ignored.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // 图片选择结果回调
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        // 裁剪过的图片取裁剪后的path，否则取原图path
                        for (LocalMedia media : selectList) {
                            // The cropped path is preferred when the image was cut. With several
                            // selections, each one overwrites the head image and imageFile, so the
                            // last one wins.
                            String path = "";
                            if (media.isCut()) {
                                path = media.getCutPath();
                            } else {
                                path = media.getPath();
                            }
                            // Logs the original path even when the cropped path is the one loaded.
                            LogUtils.logi(media.getPath());
                            Glide.with(mContext)
                                    .load(path)
                                    .placeholder(R.drawable.icon_parent_male)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .crossFade()
                                    .error(R.drawable.icon_parent_male)
                                    .into(ciChildHead);
                            imageFile = new File(path);
                        }
                        break;
                }
                break;
        }
    }

    private String getChildRelation() {
        // Falls back to the first relation name if no entry is checked.
        String childRelation = "爸爸";
        for (int i = 0; i < relationDatas.size(); i++) {
            LocalRelationBean relationBean = relationDatas.get(i);
            boolean checked = relationBean.isChecked();
            if (checked) {
                childRelation = relationBean.getRelationName();
                break;
            }
        }
        return childRelation;
    }

    @Override
    public String getRelation() {
        return relation;
    }

    @Override
    public void uploadAvatar(String childId) {
        // A picked photo is uploaded for the new child. Without one, the register flow finishes
        // with the stored parent id, and otherwise userOffline is sent with the child id from the
        // "child_sp" preferences.
        if (imageFile != null) {
            mPresenter.changeAvatar(childId, imageFile);
        } else {
            if (isFromRegister) {
                mPresenter.parentRegisterFinish((String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", ""));
            } else {
                mPresenter.userOffline((String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", ""), "2");
            }
        }
    }

    @Override
    public void stopProgress() {
        stopProgressDialog();
    }

    /**
     * These contract loading callbacks have no effect here; the save progress is shown by
     * startProgressDialog and closed through stopProgress.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public int getChildType() {
        return addChildType;
    }

    @Override
    public boolean isFromRegister() {
        // Set from the IS_FROM_REGISTER extra; it defaults to false and decides the branch
        // uploadAvatar takes when no photo was picked.
        return isFromRegister;
    }
}
