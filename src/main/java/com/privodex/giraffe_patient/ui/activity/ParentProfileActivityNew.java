/*
 * Shows and edits the logged-in parent's profile: name, sex, birthday and avatar. initView creates
 * the photo popup and asks the presenter for the profile, using the parent ID stored under
 * "parent_sp". The presenter answers through updateView, which keeps the loaded bean, builds the
 * birthday picker and fills the views. The name dialog, the sex dialog and the date picker only
 * change text views. Nothing is sent until the user leaves through back or the left icon;
 * backCommitData then compares the views with the loaded bean and offers to submit. A chosen
 * avatar is instead uploaded at once from onActivityResult.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.GetParentInfoResultBean;
import com.privodex.giraffe_patient.ui.contract.ParentProfileNewContract;
import com.privodex.giraffe_patient.ui.model.ParentProfileNewModel;
import com.privodex.giraffe_patient.ui.presenter.ParentProfileNewPresenter;
import com.privodex.giraffe_patient.ui.view.ChoosePhotoPopupWindow;
import com.privodex.giraffe_patient.utils.ImageLoadUtils;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.LogUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ParentProfileActivityNew extends BaseActivity<ParentProfileNewPresenter, ParentProfileNewModel> implements ParentProfileNewContract.View {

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
    @Bind(R.id.ci_parent_head)
    CircleImageView ciParentHead;
    @Bind(R.id.tv_parent_name)
    TextView tvParentName;
    @Bind(R.id.tv_parent_sex)
    TextView tvParentSex;
    @Bind(R.id.tv_parent_birthday)
    TextView tvParentBirthday;
    @Bind(R.id.ll_child_birthday)
    LinearLayout llChildBirthday;

    /**
     * The profile as last loaded, and null until updateView gets data. backCommitData compares the
     * edited views against it, and its ID card value is sent back unchanged on submit.
     */
    private GetParentInfoResultBean.ParentInfoBean parentInfoBean;

    /**
     * onClick shows this popup on an avatar tap without a null check. The back paths check for
     * null before dismissing it.
     */
    private ChoosePhotoPopupWindow choosePhotoPopupWindow;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.parent_profile_new_activity;
    }

    @Override
    public void initView() {

        choosePhotoPopupWindow = new ChoosePhotoPopupWindow(mContext, this, null, 1);

        // If no ID is stored, the empty-string default is passed on to the presenter as it is.
        mPresenter.getParentInfoById((String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", ""));

    }

    @Override
    public void setListener() {
        ivLeft.setOnClickListener(this);
        tvParentName.setOnClickListener(this);
        tvParentSex.setOnClickListener(this);
        llChildBirthday.setOnClickListener(this);
        ciParentHead.setOnClickListener(this);
    }


    /**
     * Only successful results for PictureConfig.CHOOSE_REQUEST are handled; any other request or
     * result code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Each selected item is previewed and uploaded in turn, so with several items
                    // the avatar ends up showing the last one.
                    for (LocalMedia media : selectList) {
                        // 图片的path

                        String picturePath = "";
                        // A cropped item uses its cropped file, so the cropped image is both
                        // previewed and uploaded.
                        if (media.isCut()) {
                            picturePath = media.getCutPath();
                        } else {
                            picturePath = media.getPath();
                        }
                        // This logs the original path, even when the cropped path is the one in
                        // use.
                        LogUtils.logi(media.getPath());

                        // The local file is shown at once, before the upload finishes. The male
                        // icon serves as placeholder and as error image whatever the parent's sex.
                        Glide.with(mContext)
                                .load(picturePath)
                                .placeholder(R.drawable.icon_parent_male)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .crossFade()
                                .error(R.drawable.icon_parent_male)
                                .into(ciParentHead);

                        File file = new File(picturePath);

                        // The upload sends the same file that was previewed, keyed by the parent
                        // ID from preferences.
                        mPresenter.changeAvatar((String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", ""), file);

                        // hideProgress closes this dialog when the presenter calls it.
                        startProgressDialog();

                    }
                    break;
            }
        }
    }

    /**
     * Built by initTimePicker, so it stays null until updateView has received a profile.
     */
    private TimePickerView pvTime;

    private TextView tvCancel;
    private TextView tvConfirm;

    /**
     * Starts as today's date in yyyy-MM-dd form and is replaced whenever a date is picked.
     */
    private String recordDate = getTime(new Date());

    /**
     * Builds a year-month-day picker whose range runs from 1 January of the year 100 years back up
     * to now. For example, a current year Y gives 1 January of Y−100 through today. The picker
     * opens on today, not on the loaded birthday.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at zero, so 0 here means January.
        startDate.set(selectedDate.get(Calendar.YEAR) - 100, 0, 1);

        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Runs when returnData is called. It updates both the stored date and the birthday
                // text, which backCommitData later compares.
                recordDate = getTime(date);
                tvParentBirthday.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isCyclic(false)
                .setContentSize(18)
                .setDate(selectedDate)
                .isDialog(false)
                .setBgColor(-1)
                .setDividerColor(-1)
                .setTitleBgColor(-1)
                .setRangDate(startDate, selectedDate)
                .setDecorView((ViewGroup) null)
                .setLayoutRes(R.layout.diary_add_time_dialog, new CustomListener() {
                    // Wires the cancel and confirm buttons of the custom layout to the picker.
                    @Override
                    public void customLayout(View v) {
                        tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Closes the picker without returning data, so the birthday text
                                // stays as it was.
                                pvTime.dismiss();
                            }
                        });

                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData passes the wheels' current date to onTimeSelect.
                                // Dismissing alone would throw the selection away.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .build();

    }

    /**
     * Formats as year-month-day with zero padding; for example, 5 March 2001 becomes "2001-03-05".
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * Leaves the screen directly if nothing changed; otherwise it asks whether to submit the
     * changes.
     */
    private void backCommitData() {
        // Nothing was loaded, so there is nothing to compare or submit
        if (parentInfoBean == null) {
            finish();
            return;
        }
        // Values are trimmed, so a name that differs only by surrounding spaces counts as
        // unchanged.
        final String nowParentName = tvParentName.getText().toString().trim();
        final String nowParentSex = tvParentSex.getText().toString().trim();
        final String nowParentBirthday = tvParentBirthday.getText().toString().trim();

        // Sex is compared as display text by mapping the stored code through getSex. For example,
        // stored code "2" becomes "女" and matches an unedited view. A loaded birthday in any
        // format other than yyyy-MM-dd will not match once a date has been picked.
        if (isEquals(parentInfoBean.getName(), nowParentName)
                && isEquals(getSex(parentInfoBean.getSex()), nowParentSex)
                && isEquals(parentInfoBean.getBirthday(), nowParentBirthday)) {
            finish();
        } else {
            new QMUIDialog.MessageDialogBuilder(mContext)
                    .setTitle("提示")
                    .setMessage("是否提交未保存的修改？")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {

                            // Sends the parent ID, the sex code, the birthday and the name, plus
                            // the loaded ID card unchanged and null for the last two arguments.
                            mPresenter.editParentInfo(
                                    (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", ""),
                                    getIntSex(nowParentSex),
                                    nowParentBirthday,
                                    nowParentName,
                                    parentInfoBean.getIdCard(),
                                    null,
                                    null
                            );

                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Maps "男" to "1" and "女" to "2". Anything else, including empty text, maps to "1", so an
     * unknown sex is submitted as "1".
     */
    private String getIntSex(String nowParentSex) {
        if ("男".equals(nowParentSex)) {
            return "1";
        } else if ("女".equals(nowParentSex)) {
            return "2";
        } else {
            return "1";
        }
    }


    /**
     * Treats null and empty as equal; for example, null against "" gives true, and "Ann" against
     * "" gives false.
     */
    private boolean isEquals(String a, String b) {
        return TextUtils.isEmpty(a) && TextUtils.isEmpty(b) || !TextUtils.isEmpty(a) && !TextUtils.isEmpty(b) && a.equals(b);
    }


    /**
     * The loading and error callbacks do nothing on this screen. Progress is shown only for the
     * avatar upload.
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

    /**
     * A null result is ignored, which leaves parentInfoBean null. Back then exits without a
     * prompt, and the birthday tap does nothing. Each call rebuilds the date picker.
     */
    @Override
    public void updateView(GetParentInfoResultBean.ParentInfoBean parentInfoData) {
        if (parentInfoData == null) return;
        parentInfoBean = parentInfoData;
        initTimePicker();
        tvParentName.setText(parentInfoData.getName());
        tvParentBirthday.setText(parentInfoData.getBirthday());
        tvParentSex.setText(getSex(parentInfoData.getSex()));
        // The sex code is passed along with the photo to loadParentAvatar.
        ImageLoadUtils.loadParentAvatar(mContext, parentInfoData.getPhoto(), parentInfoData.getSex(), ciParentHead);
    }


    @Override
    public void hideProgress() {
        stopProgressDialog();
    }

    /**
     * Stores the current view values in preferences. Sex is stored as a code through getIntSex, so
     * a blank sex is saved as "1".
     */
    @Override
    public void saveData() {
        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentName", tvParentName.getText().toString().trim());
        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentBirthday", tvParentBirthday.getText().toString().trim());
        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentSex", getIntSex(tvParentSex.getText().toString().trim()));
    }

    /**
     * Turns "1" into "男" and "2" into "女". Any other value, including null, becomes an empty
     * string.
     */
    private String getSex(String sex) {
        String sexText = "";
        if ("1".equals(sex)) {
            sexText = "男";
        } else if ("2".equals(sex)) {
            sexText = "女";
        }
        return sexText;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // A tap on the left icon first closes an open photo popup. Only when no popup is
                // open does it start the leave flow.
                if (choosePhotoPopupWindow != null && choosePhotoPopupWindow.isShowing()) {
                    choosePhotoPopupWindow.dismiss();
                } else {
                    backCommitData();
                }

                break;
            case R.id.ll_child_birthday:
                // pvTime exists only once updateView has run.
                if (pvTime != null) {
                    pvTime.show();
                }
                break;
            case R.id.tv_parent_name:
                showEditTextDialog();
                break;
            case R.id.tv_parent_sex:
                showSingleChoiceDialog();
                break;
            case R.id.ci_parent_head:
                // The popup is anchored to the toolbar.
                choosePhotoPopupWindow.show(toolbar);
                break;
            default:
                break;
        }
    }

    /**
     * Behaves the same way as the left icon, so the system back key also goes through the
     * unsaved-changes check.
     */
    @Override
    public void onBackPressed() {
        if (choosePhotoPopupWindow != null && choosePhotoPopupWindow.isShowing()) {
            choosePhotoPopupWindow.dismiss();
        } else {
            backCommitData();
        }
    }

    private void showSingleChoiceDialog() {
        final String[] items = new String[]{"男", "女"};
        // Codes "1" and "2" become indices 0 and 1 of items. The pre-checked item reflects the
        // loaded sex, not a pending edit. Any other code, or no loaded profile, leaves none checked.
        int checkedIndex = -1;
        if (parentInfoBean != null && ("1".equals(parentInfoBean.getSex()) || "2".equals(parentInfoBean.getSex()))) {
            checkedIndex = Integer.parseInt(parentInfoBean.getSex()) - 1;
        }
        new QMUIDialog.CheckableDialogBuilder(mContext)
                .setCheckedIndex(checkedIndex)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row, so it indexes straight into items.
                        tvParentSex.setText(items[which]);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Edits only the name text view. The new name is sent later, through backCommitData.
     */
    private void showEditTextDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext);
        builder.setTitle("")
                .setPlaceholder("在此输入您的昵称")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        Editable text = builder.getEditText().getText();
                        // Text made only of spaces passes this check. backCommitData trims it to
                        // an empty name when comparing and submitting.
                        if (!TextUtils.isEmpty(text)) {
                            tvParentName.setText(text);
                            dialog.dismiss();
                        } else {
                            // On empty input the dialog stays open and only shows the hint.
                            Toast.makeText(mContext, "请填入昵称", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .show();
    }


}
