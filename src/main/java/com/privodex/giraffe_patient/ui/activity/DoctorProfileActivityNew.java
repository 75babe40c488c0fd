/*
 * Shows one doctor's profile and lets the patient start one of three services from it. initView
 * reads the doctor id from the launching intent and asks the presenter for the profile. The
 * presenter replies through updateProfile, which keeps the result and fills the header, CV row and
 * the chat, video and bucket tiles. A tile is shown grey when its flag is not "1". Until a profile
 * has arrived, onClick ignores taps on the tiles. After that, a tap on an enabled tile opens one
 * shared tip dialog, and its confirm button acts on the tip type. It either writes order details
 * to the "child_sp" preferences and opens ChooseTimeActivity, opens
 * ChooseExpertServeContentActivity with the doctor as JSON, or asks the presenter to create a
 * visit.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.DoctorProfileResult;
import com.privodex.giraffe_patient.ui.contract.DoctorProfileNewContract;
import com.privodex.giraffe_patient.ui.model.DoctorProfileNewModel;
import com.privodex.giraffe_patient.ui.presenter.DoctorProfileNewPresenter;
import com.privodex.giraffe_patient.utils.JsonUtils2;
import com.privodex.giraffe_patient.utils.ImageLoadUtils;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoctorProfileActivityNew extends BaseActivity<DoctorProfileNewPresenter, DoctorProfileNewModel> implements DoctorProfileNewContract.View {

    /**
     * initView reads the doctor id under this key. The video branch passes the id on to
     * ChooseTimeActivity under the same literal "chooseDoctorId".
     */
    public static final String CHOOSE_DOCTOR_ID = "chooseDoctorId";//intent传递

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
    @Bind(R.id.ci_doctor_head)
    CircleImageView ciDoctorHead;
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.tv_doctor_title)
    TextView tvDoctorTitle;
    @Bind(R.id.tv_doctor_hospital)
    TextView tvDoctorHospital;
    @Bind(R.id.tv_cv)
    TextView tvCv;
    @Bind(R.id.ll_cv)
    LinearLayout llCv;

    @Bind(R.id.tv_price_chat)
    TextView tvPriceChat;
    @Bind(R.id.ll_chat)
    LinearLayout llChat;
    @Bind(R.id.tv_price_video)
    TextView tvPriceVideo;
    @Bind(R.id.ll_video)
    LinearLayout llVideo;
    @Bind(R.id.tv_bucket)
    TextView tvBucket;
    @Bind(R.id.ll_bucket)
    LinearLayout llBucket;

    @Bind(R.id.iv_chat)
    ImageView ivChat;
    @Bind(R.id.iv_video)
    ImageView ivVideo;
    @Bind(R.id.iv_heart)
    ImageView ivHeart;

    /**
     * This is null when the launching intent lacks the extra. It is passed to the presenter and
     * stored in preferences as is.
     */
    private String doctorId;
    /**
     * This stays null until the first non-null updateProfile. onClick uses that null to block the
     * service tiles.
     */
    private DoctorProfileResult.DoctorProfile doctorProfile;
    /**
     * The dialog is created on the first initTipDialog call and reused afterwards. The four views
     * below belong to its layout and are assigned only at that first creation.
     */
    private AlertDialog dialog;

    private DoctorProfileResult doctorProfileResult;
    private ImageView ivTipBucket;
    private ImageView ivTipFvisit;
    private ImageView ivTipVideo;
    private TextView tvConsume;

    @Override
    public int getLayoutId() {
        return R.layout.doctor_profile_activity_new;
    }

    /**
     * These three contract callbacks are left empty, so the screen shows no progress indicator or
     * message while the profile is fetched.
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
    public void initPresenter() {
        // getDoctorProfileById in initView goes through this presenter, so it needs the view and
        // model linked here.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        doctorId = getIntent().getStringExtra(CHOOSE_DOCTOR_ID);
        // The reply comes back through updateProfile(DoctorProfileResult).
        mPresenter.getDoctorProfileById(doctorId);
    }

    @Override
    public void setListener() {
        // The activity is the single listener for all four views, and onClick dispatches on the
        // view id.
        llChat.setOnClickListener(this);
        llVideo.setOnClickListener(this);
        llBucket.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
    }

    /**
     * 初始化Dialog提示
     * @param tipType
     */
    private void initTipDialog(final String tipType) {
        // On the first call the dialog layout is inflated and its views are kept. Later calls only
        // change the image visibility and replace the confirm listener.
        if (dialog == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.doctor_profile_tip_dialog, null);
            ivTipBucket = (ImageView) view.findViewById(R.id.iv_tip_bucket);
            ivTipFvisit = (ImageView) view.findViewById(R.id.iv_tip_fvisit);
            ivTipVideo = (ImageView) view.findViewById(R.id.iv_tip_video);
            tvConsume = (TextView) view.findViewById(R.id.tv_consume);

            dialog = new AlertDialog.Builder(mContext).setView(view).setCancelable(true).create();
        }

        // Each known type shows exactly one of the three tip images. An unrecognised type changes
        // nothing, so the images from the previous call stay, yet the dialog is still shown.
        if ("video".equals(tipType)) {
            ivTipBucket.setVisibility(View.GONE);
            ivTipFvisit.setVisibility(View.GONE);
            ivTipVideo.setVisibility(View.VISIBLE);

        } else if("bucket".equals(tipType)) {
            ivTipBucket.setVisibility(View.VISIBLE);
            ivTipFvisit.setVisibility(View.GONE);
            ivTipVideo.setVisibility(View.GONE);
        } else if("fvisit".equals(tipType)) {
            ivTipBucket.setVisibility(View.GONE);
            ivTipFvisit.setVisibility(View.VISIBLE);
            ivTipVideo.setVisibility(View.GONE);
        }


        //去预约、加入篮子或发起问诊
        tvConsume.setOnClickListener(new View.OnClickListener() {
            // tipType is captured, so the confirm button acts for the tile that opened the dialog
            // this time.
            @Override
            public void onClick(View view) {
                if ("video".equals(tipType)) {
                    // The video branch stores the doctor, isToChat false, changeOrder false, the
                    // "appt" channel and the video price. The fvisit branch below instead stores
                    // isToChat true and the "fvisit" channel with the fast price, and it does not
                    // write changeOrder.
                    SharedPrefsUtils.putValue(mContext, "child_sp", "userChooseDoctorId", doctorId);
                    SharedPrefsUtils.putValue(mContext, "child_sp", "isToChat", false);
                    SharedPrefsUtils.putValue(mContext, "child_sp", "changeOrder", false);
                    SharedPrefsUtils.putValue(mContext, "child_sp", "tagQuestionChannel", "appt");
                    SharedPrefsUtils.putValue(mContext, "child_sp", "orderCost", doctorProfileResult.getDoctor().getPrice());

                    Intent intent = new Intent(mContext, ChooseTimeActivity.class);
                    intent.putExtra("chooseDoctorId", doctorId);
                    startActivity(intent);

                    dialog.dismiss();

                } else if("bucket".equals(tipType)) {
                    Bundle bundle = new Bundle();
                    // The doctor object is serialised with JsonUtils2 and passed under
                    // "key_handler_normal_first". The screen is started through the
                    // Class-and-Bundle startActivity overload.
                    bundle.putString("key_handler_normal_first", JsonUtils2.toJson(doctorProfileResult.getDoctor()));
                    startActivity(ChooseExpertServeContentActivity.class, bundle);
                    dialog.dismiss();

                } else if("fvisit".equals(tipType)) {
                    SharedPrefsUtils.putValue(mContext, "child_sp", "userChooseDoctorId", doctorId);
                    SharedPrefsUtils.putValue(mContext, "child_sp", "isToChat", true);
                    SharedPrefsUtils.putValue(mContext, "child_sp", "tagQuestionChannel", "fvisit");
                    SharedPrefsUtils.putValue(mContext, "child_sp", "orderCost", doctorProfileResult.getDoctor().getFastPrice());
                    // childId is read from the same "child_sp" preferences, defaulting to "". The
                    // dialog is dismissed right away, without waiting for the presenter's visit
                    // request to finish.
                    mPresenter.createVisitNew((String)SharedPrefsUtils.getValue(mContext, "child_sp", "childId", ""), doctorId);

                    dialog.dismiss();

                }

            }
        });

        dialog.show();
    }

    @Override
    public void updateProfile(DoctorProfileResult result) {
        // A null result is ignored. doctorProfile then keeps its earlier value, which stays null
        // on first load, so the tiles stay blocked.
        if (result == null) {
            return;
        }
        this.doctorProfileResult = result;
        updateProfile();
    }

    /**
     * 详情界面
     */
    private void updateProfile() {
        //基本信息赋值
        doctorProfile = doctorProfileResult.getDoctor();
        // TextUtils.isEmpty is true for both null and "", so in either case the CV row is hidden.
        if (TextUtils.isEmpty(doctorProfile.getCv())) {
            llCv.setVisibility(View.GONE);
        } else {
            llCv.setVisibility(View.VISIBLE);
            tvCv.setText(doctorProfile.getCv());
        }

        tvDoctorHospital.setText(doctorProfile.getHospitalName());
        tvDoctorName.setText(doctorProfile.getName());
        tvDoctorTitle.setText(doctorProfile.getTitle());

        //1是可以,开通可用
        if ("1".equals(doctorProfile.getIsAppt())) {
            // Only the exact string "1" counts as enabled, so null or any other value gives the
            // grey style. A grey tile still receives clicks, and onClick checks the same flag
            // again to show a toast instead of the dialog.
            llVideo.setBackgroundResource(R.color.white);
            tvPriceVideo.setTextColor(getResources().getColor(R.color.main_color));
            ivVideo.setImageResource(R.drawable.icon_doctor_profile_video_green);
        } else {
            llVideo.setBackgroundResource(R.color.giraffe_text_color_f1);
            tvPriceVideo.setTextColor(getResources().getColor(R.color.giraffe_text_color_title));
            ivVideo.setImageResource(R.drawable.icon_doctor_profile_video_gray);
        }
        if ("1".equals(doctorProfile.getIsSch())) {
            llChat.setBackgroundResource(R.color.white);
            tvPriceChat.setTextColor(getResources().getColor(R.color.main_color));
            ivChat.setImageResource(R.drawable.icon_doctor_profile_chat_yellow);
        } else {
            llChat.setBackgroundResource(R.color.giraffe_text_color_f1);
            tvPriceChat.setTextColor(getResources().getColor(R.color.giraffe_text_color_title));
            ivChat.setImageResource(R.drawable.icon_doctor_profile_chat_gray);
        }
        if ("1".equals(doctorProfile.getIsBucket())) {
            llBucket.setBackgroundResource(R.color.white);
            ivHeart.setImageResource(R.drawable.icon_doctor_heart_red);
        } else {
            llBucket.setBackgroundResource(R.color.giraffe_text_color_f1);
            ivHeart.setImageResource(R.drawable.icon_doctor_heart_gray);
        }

        // A null or empty price is shown as "0". For example, if getFastPrice() returns null, the
        // chat tile gets R.string.order_cost formatted with "0".
        String fastPrice = doctorProfile.getFastPrice();
        if (!TextUtils.isEmpty(fastPrice)) {
            tvPriceChat.setText(String.format(getString(R.string.order_cost), fastPrice));
        } else {
            tvPriceChat.setText(String.format(getString(R.string.order_cost), "0"));
        }

        String price = doctorProfile.getPrice();
        if (!TextUtils.isEmpty(price)) {
            tvPriceVideo.setText(String.format(getString(R.string.order_cost), price));
        } else {
            tvPriceVideo.setText(String.format(getString(R.string.order_cost), "0"));
        }

        //头像初始化
        ImageLoadUtils.loadDoctorAvatar(mContext, doctorProfile.getPhoto(), doctorProfile.getSex(), ciDoctorHead);
    }

    @Override
    public void onClick(View v) {
        // The base class handles every click first, before the tile checks below.
        super.onClick(v);
        // Before a profile arrives, only the back arrow does anything. This also keeps the switch
        // from reading a null doctorProfile.
        if (doctorProfile == null && v.getId() != R.id.iv_left) {
            return;
        }
        switch (v.getId()) {
            // The chat tile opens the "fvisit" tip, and its confirm button creates a visit.
            case R.id.ll_chat://1是可以,开通可用

                if ("1".equals(doctorProfile.getIsSch())) {
                    initTipDialog("fvisit");
                } else {
                    // All three disabled tiles show this same toast text.
                    ToastUtil.showShort("\u8be5\u533b\u751f\u6682\u65e0\u6b64\u670d\u52a1");
                }

                break;

            // The video tile uses the isAppt flag and the "video" tip type.
            case R.id.ll_video:
                if ("1".equals(doctorProfile.getIsAppt())) {
                    initTipDialog("video");
                } else {
                    ToastUtil.showShort("\u8be5\u533b\u751f\u6682\u65e0\u6b64\u670d\u52a1");
                }
                break;
            // The bucket tile uses the isBucket flag and the "bucket" tip type.
            case R.id.ll_bucket:
                if ("1".equals(doctorProfile.getIsBucket())) {
                    initTipDialog("bucket");
                } else {
                    ToastUtil.showShort("\u8be5\u533b\u751f\u6682\u65e0\u6b64\u670d\u52a1");
                }
                break;
            // The back arrow closes the screen even when no profile has loaded.
            case R.id.iv_left:
                finish();
                break;
        }
    }

}
