/*
 * Runs a two-phase waiting room: the user first picks symptoms from a grid, then a chronometer
 * runs while the user waits for a doctor. initView asks the presenter for the doctor count and the
 * "ped" symptoms. It also subscribes to a "matchDoctor" event whose JSON gives the doctor, room
 * and visit ids; these are kept in fields and preferences, and the acceptance is published
 * together with the saved symptom selection. goToVideo shows a countdown dialog, and dismissing
 * that dialog opens the video chat with the stored ids. The tv_exit button confirms the symptoms
 * in the first phase and offers to leave in the second, as chosen by isGridShowing.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Chronometer;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.adapter.SymptomAdapter;
import com.privodex.giraffe_patient.bean.AcceptDoctorBean;
import com.privodex.giraffe_patient.bean.DoctorProfileResult;
import com.privodex.giraffe_patient.bean.demobean.SymptomResBean;
import com.privodex.giraffe_patient.ui.contract.OnlineWaitingRoomContract;
import com.privodex.giraffe_patient.ui.model.OnlineWaitingRoomModel;
import com.privodex.giraffe_patient.ui.presenter.OnlineWaitingRoomPresenter;
import com.privodex.giraffe_patient.ui.video.VideoChatViewActivity;
import com.privodex.giraffe_patient.ui.view.CommonStyleDialogExpertBuilder;
import com.privodex.giraffe_patient.ui.view.CountDownDialogBuilder;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.TimeUtil;
import com.nathan.common.commonutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线询问等待
 */
public class OnlineWaitingRoomActivity extends BaseActivity<OnlineWaitingRoomPresenter, OnlineWaitingRoomModel>
        implements OnlineWaitingRoomContract.View{

    @Bind(R.id.iv_building)
    ImageView ivBuilding;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_server_time)
    TextView tvServerTime;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.chronometer)
    Chronometer chronometer;
    @Bind(R.id.tv_exit)
    TextView tvExit;
    @Bind(R.id.refreshLayout)
    NestedScrollView refreshLayout;

    @Bind(R.id.ped_wait_grid)
    GridView waitGrid;
    @Bind(R.id.ll_time)
    LinearLayout llTime;
    @Bind(R.id.ll_grid)
    LinearLayout llGrid;

    /**
     * Holds the symptom items and the user's selection, which onClick reads when the button is
     * pressed.
     */
    private SymptomAdapter gridAdapter;

    private CountDownDialogBuilder countDownDialogBuilder;
    private CommonStyleDialogExpertBuilder commonStyleDialogExpertBuilder;

    /**
     * Starts empty for the adapter and is replaced whenever updateSymptomList receives a list.
     */
    private List<SymptomResBean.SymptomLevel1Bean.SymptomLevel2Bean> symptomLevel2s = new ArrayList<>();

    /**
     * True while the grid is visible; only onClick changes it, setting it to false, so the switch
     * to the timer phase is one-way.
     */
    private boolean isGridShowing = true;
    /**
     * These three ids stay null until a matchDoctor event arrives, and openVC reads them when the
     * countdown dialog is dismissed.
     */
    private String doctorId;
    private String roomId;
    private String visitId;
    private DoctorProfileResult.DoctorProfile doctorInfo;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        initExitDialog();
        mPresenter.getDoctorNum();
        mPresenter.getSymptomByType("ped");
        gridAdapter = new SymptomAdapter(mContext,symptomLevel2s);
        waitGrid.setAdapter(gridAdapter);
        // The screen starts in the grid phase: the time row is hidden, the grid is shown, and the
        // button carries its confirm label.
        llTime.setVisibility(View.GONE);
        llGrid.setVisibility(View.VISIBLE);
        tvExit.setText("完成");

        mRxManager.on("matchDoctor", new rx.functions.Action1<String>() {
            @Override
            public void call(String json) {
                // The event payload is a JSON string parsed into AcceptDoctorBean.
                AcceptDoctorBean acceptDoctorBean = new Gson().fromJson(json,AcceptDoctorBean.class);
                doctorId = acceptDoctorBean.getDoctorId();
                mPresenter.getDoctorProfileById(doctorId);
                roomId = acceptDoctorBean.getRoomId();
                visitId = acceptDoctorBean.getVisitId();
                // The doctor id and the key are persisted in the "child_sp" preferences.
                SharedPrefsUtils.putValue(mContext, "child_sp", "videoDoctorId", doctorId);//暂存医生ID
                String key = acceptDoctorBean.getKey();//暂存关键key
                SharedPrefsUtils.putValue(mContext, "child_sp", "videoKey", key);
                // This sends the symptom JSON that onClick saved under tagPubVisitSymptom, falling
                // back to the empty-string default if nothing was saved.
                mPresenter.pubAcceptDoctor(roomId, visitId, (String) SharedPrefsUtils.getValue(mContext, "child_sp","tagPubVisitSymptom",""));
            }
        });
        // The countdown callback reads the id fields only at dismissal, so ids set later by the
        // matchDoctor handler are the ones used.
        initCountDialog();
    }

    private void resetTime() {
        // Setting the base to the current elapsedRealtime makes the chronometer count up from
        // zero.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
    }

    private void initCountDialog() {
        countDownDialogBuilder = new CountDownDialogBuilder(mContext, 4, new CountDownDialogBuilder.onDismiss() {
            @Override
            public void onDialogDismiss() {
                // Navigation to the video chat happens only here, on dismissal, not when the
                // dialog is shown.
                openVC(doctorId,roomId,visitId);
            }
        });
    }

    private void initExitDialog() {
        commonStyleDialogExpertBuilder = new CommonStyleDialogExpertBuilder(mContext, "是否结束当前等待", "不等了，离开", "继续等待", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirmation, outQueue is called with the childId stored in preferences; the
                // other button has no listener.
                mPresenter.outQueue((String)SharedPrefsUtils.getValue(mContext,"child_sp","childId",""));
            }
        }, null);
    }

    @Override
    public void setListener() {
        // Both clicks are routed to onClick below.
        ivBack.setOnClickListener(this);
        tvExit.setOnClickListener(this);
    }

    @Override
    public void updateDoctorStatus(boolean isOnline) {
        if (isOnline) {
            tvTip.setText("当前医生在线，请耐心等待");
        } else {
            tvTip.setText("当前医生不在线，请注意服务时间");
        }
    }

    @Override
    public void updateSymptomList(List<SymptomResBean.SymptomLevel1Bean.SymptomLevel2Bean> symptomLevel2Beans) {
        // A null list is ignored, so the grid keeps its previous items.
        if (symptomLevel2Beans == null) {
            return;
        }
        // The field and the adapter end up sharing the same list instance.
        symptomLevel2s = symptomLevel2Beans;
        gridAdapter.setItems(symptomLevel2Beans);
    }

    @Override
    public void goToVideo() {
        countDownDialogBuilder.show();
    }

    @Override
    public void updateProfile(DoctorProfileResult result) {
        // The doctor profile is stored as Gson JSON under doctorInf.
        doctorInfo = result.getDoctor();
        String jsonDoctorInfo = new Gson().toJson(doctorInfo);
        SharedPrefsUtils.putValue(mContext, "child_sp","doctorInf",jsonDoctorInfo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.online_waiting_room_acitivity;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_exit:
                // In the grid phase, at least one symptom must be selected; otherwise a toast
                // appears and the phase does not change.
                if (isGridShowing) {
                    List<SymptomResBean.SymptomLevel1Bean.SymptomLevel2Bean> items = gridAdapter.getSelectedItems();
                    if (items == null || items.size() == 0) {
                        ToastUtil.showShort("请至少选择一个匹配的症状！！！");
                        return;
                    }
                    // This saved selection is what the matchDoctor handler later passes to
                    // pubAcceptDoctor.
                    SharedPrefsUtils.putValue(mContext,"child_sp","tagPubVisitSymptom",new Gson().toJson(items));
                    // Switching to the timer phase shows the time row, hides the grid, relabels
                    // the button, restarts the chronometer and then requests queue info.
                    llTime.setVisibility(View.VISIBLE);
                    llGrid.setVisibility(View.GONE);
                    tvExit.setText("退出等待室");
                    resetTime();
                    isGridShowing = false;
                    mPresenter.getQueueInfoByType("ped");
                } else {
                    // In the timer phase, the button only opens the leave confirmation built in
                    // initExitDialog.
                    commonStyleDialogExpertBuilder.show();
                }
                break;
        }
    }

    private void openVC(String doctorId, String roomId, String visitId){
        // Records a time 15 minutes ahead: 15 * 60 * 1000 = 900,000 ms is added to the current
        // time and formatted as yyyy-MM-dd HH:mm:ss.
        SharedPrefsUtils.putValue(mContext,"child_sp","tag_apptendtime", TimeUtil.getStringByFormat(System.currentTimeMillis() + 15 * 60 * 1000L, "yyyy-MM-dd HH:mm:ss"));
        Intent intent = new Intent(mContext,VideoChatViewActivity.class);
        intent.putExtra("doctorId",doctorId);
        intent.putExtra("roomId",roomId);
        intent.putExtra("visitId",visitId);
        startActivity(intent);
        // Finishing removes the waiting room, so going back from the video chat does not return to
        // it.
        finish();
    }

}
