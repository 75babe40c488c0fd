/*
 * Shows one visit record: the doctor header, the patient's answers and attached pictures, and a
 * time-ordered message thread with a box for a further question. initView reads the visit id from
 * the intent, builds the lists and asks the presenter for details. The presenter answers through
 * updateFvisit, which fills the header (updateText), the answers and pictures (updateAttr with
 * getAttrPic) and the thread (makeDatas). Text entries are added at once, while recordings are
 * first downloaded into the cache dir. Each finished download appends an audio entry and posts
 * DOWNLOAD_SUCCESS so the handler re-sorts and refreshes. onDestroy cancels pending downloads and
 * deletes the downloaded files.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.adapter.VisitMsgAdapter;
import com.privodex.giraffe_patient.api.ServerUrls;
import com.privodex.giraffe_patient.bean.LocalVisitAudioBean;
import com.privodex.giraffe_patient.bean.LocalVisitImageBean;
import com.privodex.giraffe_patient.bean.LocalVisitMsgBean;
import com.privodex.giraffe_patient.bean.LocalVisitTextBean;
import com.privodex.giraffe_patient.bean.demobean.AnswerHasPassDisease;
import com.privodex.giraffe_patient.bean.demobean.AnswerHasVisitBean;
import com.privodex.giraffe_patient.bean.demobean.FvisitDetailNewResBean;
import com.privodex.giraffe_patient.ui.contract.ChatDetailContract;
import com.privodex.giraffe_patient.ui.model.ChatDetailModel;
import com.privodex.giraffe_patient.ui.presenter.ChatDetailPresenter;
import com.privodex.giraffe_patient.ui.view.DividerItemDecoration;
import com.privodex.giraffe_patient.utils.AudioPlayerUtils;
import com.privodex.giraffe_patient.utils.ImageLoadUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.TimeUtil;
import com.nathan.common.commonutils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * setListener uses the picture adapters and mAdapter that are created in initView, so it is only
 * valid after initView has run.
 */
public class ChatDetailActivity extends BaseActivity<ChatDetailPresenter, ChatDetailModel> implements ChatDetailContract.View {

    /**
     * Tags every recording download, so onDestroy can cancel all of them in one cancelTag call. It
     * also serves as the prefix of the download log lines.
     */
    public static final String DOWNLOAD_TAG = "recordDownLoadTag";
    /**
     * Intent extra key for the visit id. The caller must supply it, because the id is used both to
     * load the detail and to submit questions.
     */
    public static final String SELECT_FVISIT_ID = "selectFvisitId";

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
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_patient_date)
    TextView tvPatientDate;
    @Bind(R.id.tv_disease)
    TextView tvDisease;
    @Bind(R.id.tv_description)
    TextView tvDescription;
    @Bind(R.id.tv_help)
    TextView tvHelp;
    @Bind(R.id.tv_how_long)
    TextView tvHowLong;
    @Bind(R.id.tv_medicine)
    TextView tvMedicine;
    @Bind(R.id.rv_medicine)
    RecyclerView rvMedicine;
    @Bind(R.id.tv_history_hospital)
    TextView tvHistoryHospital;
    @Bind(R.id.tv_allergicHistory)
    TextView tvAllergicHistory;
    @Bind(R.id.tv_history_disease)
    TextView tvHistoryDisease;
    @Bind(R.id.tv_prescription)
    TextView tvPrescription;
    @Bind(R.id.rv_prescription)
    RecyclerView rvPrescription;
    @Bind(R.id.rv_chat_msg)
    RecyclerView rvChatMsg;
    @Bind(R.id.et_question)
    EditText etQuestion;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.ns_chat)
    NestedScrollView nsChat;
    @Bind(R.id.ll_chat)
    LinearLayout llChat;
    @Bind(R.id.cv_question)
    CardView cvQuestion;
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

    /**
     * Adapter for the message thread. It is built over visitMsgBeans, the same list instance, so
     * changing that list and then calling notifyDataSetChanged updates the screen.
     */
    private VisitMsgAdapter mAdapter;
    /**
     * Thread entries in display order. makeDatas clears and refills this list, and download
     * callbacks append to it afterwards.
     */
    private List<LocalVisitMsgBean> visitMsgBeans;
    /**
     * The only what-code the handler acts on. It is sent once per successful recording download.
     */
    public static final int DOWNLOAD_SUCCESS = 274;
    /**
     * Most recently received visit detail. updateText, updateAttr, getAttrPic and makeDatas all
     * read it, so updateFvisit assigns it before calling any of them.
     */
    private FvisitDetailNewResBean.FvisitBean fvisitBean;

    /**
     * Re-sorts after every download because each audio entry is appended after the sort in
     * makeDatas has already run. The extra sort moves it into its time slot among the entries
     * already shown.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == DOWNLOAD_SUCCESS) {
                Collections.sort(visitMsgBeans, new MyComparable());
                mAdapter.notifyDataSetChanged();
                scrollToBottom(nsChat, llChat);
                imm.hideSoftInputFromWindow(etQuestion.getWindowToken(), 0); // 强制隐藏键盘
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.chat_detail_activity;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The id must be read before the presenter request below, which passes it on.
        selectFvisitId = getIntent().getStringExtra(SELECT_FVISIT_ID);
        // Creates the two picture adapters and their lists. updateAttr and setListener both depend
        // on them.
        initData();
        visitMsgBeans = new ArrayList<>();
        mAdapter = new VisitMsgAdapter(visitMsgBeans);
        rvChatMsg.setLayoutManager(new LinearLayoutManager(mContext));
        rvChatMsg.addItemDecoration(new DividerItemDecoration(mContext, 1));
        rvChatMsg.setAdapter(mAdapter);
        // With nested scrolling off, the chat list grows inside nsChat and the outer view does the
        // scrolling. That outer scroll is what scrollToBottom moves.
        rvChatMsg.setNestedScrollingEnabled(false);
        // 获取数据
        mPresenter.getFvisitDetailByIdNew(selectFvisitId);
        //软键盘管理类
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        etQuestion.requestFocus();
    }

    private void initData() {
        medicinePicAdapter = new PicAdapter();
        prescriptionPicAdapter = new PicAdapter();
        medicinePicList = new ArrayList<>();
        prescriptionPicList = new ArrayList<>();
        LinearLayoutManager medicineManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager pManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvMedicine.setLayoutManager(medicineManager);
        rvPrescription.setLayoutManager(pManager);
        rvMedicine.setAdapter(medicinePicAdapter);
        rvPrescription.setAdapter(prescriptionPicAdapter);
        detailBeans = new ArrayList<>();
    }

    @Override
    public void setListener() {
        ivLeft.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        // Opens a preview of the whole medical-record picture list, starting at the tapped index.
        // An empty list skips the preview.
        medicinePicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (medicinePicList != null && medicinePicList.size() > 0) {
                    PictureSelector.create(ChatDetailActivity.this).externalPicturePreview(position, medicinePicList);
                }
            }
        });

        prescriptionPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (prescriptionPicList != null && prescriptionPicList.size() > 0) {
                    PictureSelector.create(ChatDetailActivity.this).externalPicturePreview(position, prescriptionPicList);
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only view type 1 is handled, and its entry is cast to LocalVisitImageBean. Every
                // other type is ignored on click.
                int itemType = adapter.getItemViewType(position);
                switch (itemType) {
                    case 1:
                        LocalVisitImageBean imageBean = (LocalVisitImageBean) visitMsgBeans.get(position);
                        // Opens AddPicActivity with both flags false, passing the stored file name
                        // and remark of the tapped image.
                        Intent toAddAttr = new Intent(mContext, AddPicActivity.class);
                        toAddAttr.putExtra("isFromAppt", false);
                        toAddAttr.putExtra("isToCreateAttr", false);
                        toAddAttr.putExtra("attrFileName", imageBean.getFileName());
                        toAddAttr.putExtra("attrRemark", imageBean.getRemark());
                        startActivity(toAddAttr);
                        break;
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_audio_doctor:
                        // Resets the previously animating icon to the static drawable, so only the
                        // tapped item animates.
                        if (animView != null) {
                            animView.setBackgroundResource(R.drawable.adj_left);
                            animView = null;
                        }
                        animView = view.findViewById(R.id.iv_play_doctor);
                        LocalVisitAudioBean bean = (LocalVisitAudioBean) visitMsgBeans.get(position);
                        animView.setBackgroundResource(R.drawable.record_anim);
                        // This cast requires record_anim to be an animation drawable, otherwise it
                        // throws.
                        AnimationDrawable animationDrawable = (AnimationDrawable) animView.getBackground();
                        animationDrawable.start();
                        // Local entries play their stored path directly. Other entries prefix the
                        // content with a server URL. Audio entries built by makeDatas are always
                        // marked local.
                        if (bean.isLocal()) {
                            AudioPlayerUtils.play(bean.getContent(), new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    // Stops the animation by restoring the static drawable on
                                    // whatever animView refers to when playback ends.
                                    animView.setBackgroundResource(R.drawable.adj_left);
                                }
                            });
                        } else {
                            AudioPlayerUtils.play(ServerUrls.getServerUrl(4) + bean.getContent(), new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    animView.setBackgroundResource(R.drawable.adj_left);
                                }
                            });
                        }
                        break;
                }
            }
        });

        // Hides the keyboard on any touch of the scroll area. It returns false, so the touch still
        // scrolls as usual.
        nsChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                imm.hideSoftInputFromWindow(etQuestion.getWindowToken(), 0); // 强制隐藏键盘
                return false;
            }
        });
    }

    /**
     * The play icon currently animating, or null.
     */
    private View animView;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_commit:
                // Input is trimmed first, so text made only of whitespace counts as empty and
                // triggers the toast.
                String content = etQuestion.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShort("请输入问题描述");
                    return;
                }
                mPresenter.submitVisit(selectFvisitId, content);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses audio while the screen is hidden. onResume resumes it.
        AudioPlayerUtils.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling first stops any further download callbacks. Removing handler messages then
        // drops DOWNLOAD_SUCCESS posts that are already queued and would touch views after
        // destroy.
        OkGo.getInstance().cancelTag(DOWNLOAD_TAG);
        handler.removeCallbacksAndMessages(null);
        AudioPlayerUtils.release();
        // downRecordPaths holds every download of this screen, so each file is deleted on exit.
        for (String path : downRecordPaths) {
            File file = new File(path);
            if (file.exists())
                file.delete();
        }
    }

    /**
     * Absolute paths of all recording downloads that succeeded on this screen.
     */
    private List<String> downRecordPaths = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        AudioPlayerUtils.resume();
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    private List<FvisitDetailNewResBean.FvisitBean.DetailBean> detailBeans;
    private InputMethodManager imm;

    @Override
    public void updateFvisit(FvisitDetailNewResBean.FvisitBean fvisitBean) {
        // A null detail is ignored and the previous display stays as it was.
        if (fvisitBean == null) return;
        this.fvisitBean = fvisitBean;
        // consultation
        FvisitDetailNewResBean.FvisitBean.ConsultationBean consultation = this.fvisitBean.getConsultation();
        // The consultation row shows only when a consultation exists. Its creation date is
        // formatted down to minutes, and a fixed suffix is added after the doctor's name.
        if (consultation == null) {
            llConsultation.setVisibility(View.GONE);
        } else {
            llConsultation.setVisibility(View.VISIBLE);
            tvConsultationDate.setText(TimeUtil.getStringByFormat(consultation.getCreateDate(), "yyyy-MM-dd HH:mm"));
            tvConsultationStart.setText(fvisitBean.getDoctorName() + "医生发起会诊");
        }
        // updateAttr fills the picture lists through getAttrPic before handing them to the
        // adapters. makeDatas runs last and rebuilds the thread.
        updateText();
        updateAttr();
        makeDatas();
    }

    @Override
    public String getFvisitId() {
        // Clears the question box as a side effect, so every call empties it.
        etQuestion.setText("");
        return selectFvisitId;
    }

    private void makeDatas() {
        if (visitMsgBeans != null || visitMsgBeans.size() > 0)
            visitMsgBeans.clear();
        List<FvisitDetailNewResBean.FvisitBean.DetailBean> detail = fvisitBean.getDetail();
        for (int i = 0; i < detail.size(); i++) {
            final FvisitDetailNewResBean.FvisitBean.DetailBean msgDetailBean = detail.get(i);
            // A role "1" entry is shown as text when its ftype is "1", and is downloaded first
            // when its ftype is "2". Any other ftype is skipped. Role "2" entries are always shown
            // as text, whatever their ftype, and other roles are skipped.
            if ("1".equals(msgDetailBean.getRole())) {
                if ("1".equals(msgDetailBean.getFtype())) {
                    // 文字
                    LocalVisitTextBean localVisitTextBean = new LocalVisitTextBean();
                    localVisitTextBean.setContent(msgDetailBean.getContent());
                    localVisitTextBean.setCreateDate(msgDetailBean.getCreateDate());
                    localVisitTextBean.setFtype(msgDetailBean.getFtype());
                    localVisitTextBean.setId(msgDetailBean.getId());
                    localVisitTextBean.setRole(msgDetailBean.getRole());
                    // Parses createDate with the "yyyy-MM-dd HH:mm:ss" pattern into milliseconds.
                    // MyComparable orders the thread by that value.
                    localVisitTextBean.setMilliSecond(TimeUtil.getDatelongMills("yyyy-MM-dd HH:mm:ss", msgDetailBean.getCreateDate()));
                    visitMsgBeans.add(localVisitTextBean);
                } else if ("2".equals(msgDetailBean.getFtype())) {
                    // 录音
                    String savePath = getCacheDir() + "/answer_record_download";
                    String fileName = generateFileName();
                    LogUtils.logi(DOWNLOAD_TAG + "recordDown start");
                    // A POST request under DOWNLOAD_TAG, so onDestroy can cancel it.
                    OkGo.<File>post(ServerUrls.getServerUrl(4) + msgDetailBean.getContent()).tag(DOWNLOAD_TAG)
                            .execute(new FileCallback(savePath, fileName) {
                                @Override
                                public void onSuccess(Response<File> response) {
                                    LogUtils.logi(DOWNLOAD_TAG + "download成功");
                                    File downRecordFile = response.body();
                                    // The path is recorded so onDestroy can delete the file.
                                    downRecordPaths.add(downRecordFile.getAbsolutePath());
                                    LocalVisitAudioBean localVisitAudioBean = new LocalVisitAudioBean();
                                    localVisitAudioBean.setContent(downRecordFile.getAbsolutePath()); // 本地路径
                                    localVisitAudioBean.setCreateDate(msgDetailBean.getCreateDate());
                                    localVisitAudioBean.setFtype(msgDetailBean.getFtype());
                                    localVisitAudioBean.setId(msgDetailBean.getId());
                                    localVisitAudioBean.setRole(msgDetailBean.getRole());
                                    // Marked local so the click handler plays this file path
                                    // rather than a server URL.
                                    localVisitAudioBean.setLocal(true);
                                    localVisitAudioBean.setLocalDownload(true);
                                    localVisitAudioBean.setMilliSecond(TimeUtil.getDatelongMills("yyyy-MM-dd HH:mm:ss", msgDetailBean.getCreateDate()));
                                    visitMsgBeans.add(localVisitAudioBean);
                                    handler.sendEmptyMessage(DOWNLOAD_SUCCESS);
                                }

                                @Override
                                public void onError(Response<File> response) {
                                    // A failed download is only logged, so that recording never
                                    // appears in the thread.
                                    LogUtils.logi(DOWNLOAD_TAG + "download失败");
                                }
                            });
                }
            } else if ("2".equals(msgDetailBean.getRole())) {
                LocalVisitTextBean localVisitTextBean = new LocalVisitTextBean();
                localVisitTextBean.setContent(msgDetailBean.getContent());
                localVisitTextBean.setCreateDate(msgDetailBean.getCreateDate());
                localVisitTextBean.setFtype(msgDetailBean.getFtype());
                localVisitTextBean.setId(msgDetailBean.getId());
                localVisitTextBean.setRole(msgDetailBean.getRole());
                localVisitTextBean.setMilliSecond(TimeUtil.getDatelongMills("yyyy-MM-dd HH:mm:ss", msgDetailBean.getCreateDate()));
                visitMsgBeans.add(localVisitTextBean);
            }
        }
        // Sorts the text entries only. Recordings are still downloading, and the handler places
        // them as they arrive.
        Collections.sort(visitMsgBeans, new MyComparable());
        mAdapter.notifyDataSetChanged();
        scrollToBottom(nsChat, llChat);
        imm.hideSoftInputFromWindow(etQuestion.getWindowToken(), 0); // 强制隐藏键盘
    }

    private String generateFileName() {
        // A 36-character UUID followed by ".amr", 40 characters in all.
        return UUID.randomUUID().toString() + ".amr";
    }

    class MyComparable implements Comparator<LocalVisitMsgBean> {
        @Override
        public int compare(LocalVisitMsgBean o1, LocalVisitMsgBean o2) {
            long time1 = o1.getMilliSecond();
            long time2 = o2.getMilliSecond();
            // Compares directly rather than returning time1 - time2, because a long difference
            // cast to int could overflow and flip its sign.
            if (time1 > time2) return 1;
            else if (time1 < time2) return -1;
            return 0;
        }
    }

    @Bind(R.id.tv_consultation_date)
    TextView tvConsultationDate;
    @Bind(R.id.tv_consultation_start)
    TextView tvConsultationStart;
    @Bind(R.id.ll_consultation)
    LinearLayout llConsultation;

    private String selectFvisitId;

    private void updateAttr() {
        String illnessTime = fvisitBean.getIllnessTime();  // 发病时间
        String symptom = fvisitBean.getSymptom(); // 症状
        String isVisit = fvisitBean.getIsVisit();  // 是否就诊过
        String visitInfo = fvisitBean.getVisitInfo();  // 就诊信息
        String diseaseData = fvisitBean.getDiseaseData();  // 病历资料：0无
        String prescription = fvisitBean.getPrescription(); // 是否有处方
        String prescriptionInfo = fvisitBean.getPrescriptionInfo(); // 处方信息
        String pastDisease = fvisitBean.getPastDisease();  // 是否有既往病史
        String pastDiseaseInfo = fvisitBean.getPastDiseaseInfo();  // 既往病史信息
        String allergicHistory = fvisitBean.getAllergicHistory(); // 过敏史
        String allergicInfo = fvisitBean.getAllergicInfo();// 过敏史
        String complain = fvisitBean.getComplain();
        String helpInfo = fvisitBean.getHelpInfo();
        String title = fvisitBean.getTitle();

        // Fills medicinePicList and prescriptionPicList before the replaceData calls below use
        // them.
        getAttrPic();

        // An empty isVisit or "0" shows "无". Any other value parses visitInfo as JSON and shows
        // the hospital and department names separated by a tab.
        if (!TextUtils.isEmpty(isVisit)) {
            tvHistoryHospital.setVisibility(View.VISIBLE);
            if ("0".equals(isVisit))
                tvHistoryHospital.setText("无");
            else {
                AnswerHasVisitBean answerHasVisitBean = new Gson().fromJson(visitInfo, AnswerHasVisitBean.class);
                tvHistoryHospital.setText(answerHasVisitBean.getHospitalName() + "\t" + answerHasVisitBean.getDepartmentName());
            }
        } else {
            tvHistoryHospital.setText("无");
        }

        // An empty diseaseData or "0" hides the medical-record pictures. Any other value shows
        // them.
        if (!TextUtils.isEmpty(diseaseData)) {
            if ("0".equals(diseaseData)) {
                tvMedicine.setText("无");
                rvMedicine.setVisibility(View.GONE);
            } else {
                tvMedicine.setText("");
                rvMedicine.setVisibility(View.VISIBLE);
                medicinePicAdapter.replaceData(medicinePicList);
            }
        } else {
            tvMedicine.setText("无");
            rvMedicine.setVisibility(View.GONE);
        }

        // "0" or empty means none. "1" shows pictures, and "2" shows prescriptionInfo as text. Any
        // other non-empty value leaves both views as they were.
        if (!TextUtils.isEmpty(prescription)) {
            if ("0".equals(prescription)) {
                tvPrescription.setText("无");
                rvPrescription.setVisibility(View.GONE);
            } else if ("1".equals(prescription)) {
                tvPrescription.setText("");
                rvPrescription.setVisibility(View.VISIBLE);
                prescriptionPicAdapter.replaceData(prescriptionPicList);
            } else if ("2".equals(prescription)) {
                tvPrescription.setText(prescriptionInfo);
                rvPrescription.setVisibility(View.GONE);
            }
        } else {
            tvPrescription.setText("无");
            rvPrescription.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(pastDisease)) {
            if ("0".equals(pastDisease)) {
                tvHistoryDisease.setText("无");
            } else {
                // pastDiseaseInfo must be a JSON array. Names are joined with "、", so
                // entries named "A" and "B" display as "A、B".
                List<AnswerHasPassDisease> pds = new Gson().fromJson(pastDiseaseInfo, new TypeToken<List<AnswerHasPassDisease>>() {
                }.getType());
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < pds.size(); i++) {
                    if (i > 0)
                        sb.append("、");
                    sb.append(pds.get(i).getPassDiseaseName());
                }
                tvHistoryDisease.setText(sb.toString());
            }
        } else {
            tvHistoryDisease.setText("无");
        }

        // allergicInfo is shown only when allergicHistory is non-empty and not "0".
        if (!TextUtils.isEmpty(allergicHistory)) {
            if ("0".equals(allergicHistory))
                tvAllergicHistory.setText("无");
            else
                tvAllergicHistory.setText(allergicInfo);
        } else {
            tvAllergicHistory.setText("无");
        }

        // Each remaining field falls back to "无" when its value is empty.
        if (TextUtils.isEmpty(illnessTime)) {
            tvHowLong.setText("无");
        } else {
            tvHowLong.setText(illnessTime);
        }

        if (TextUtils.isEmpty(symptom)) tvDisease.setText("无");
        else tvDisease.setText(symptom);

        if (TextUtils.isEmpty(helpInfo)) tvHelp.setText("无");
        else tvHelp.setText(helpInfo);

        if (TextUtils.isEmpty(complain)) tvDescription.setText("无");
        else tvDescription.setText(complain);
    }

    private void updateText() {
        // createDate is shown as received, unlike the consultation date, which is reformatted.
        tvPatientDate.setText(fvisitBean.getCreateDate());
        tvDoctorName.setText(fvisitBean.getDoctorName());
        tvDoctorHospital.setText(fvisitBean.getHospitalName());
        tvDoctorTitle.setText(fvisitBean.getDoctorTitle());
        // Status "2" gets the answered label in green and hides the question card. Status "1" gets
        // the unanswered label and shows the card. Any other status leaves these views unchanged.
        if ("2".equals(fvisitBean.getStatus())) {
            tvStatus.setText("已解答");
            tvStatus.setTextColor(getResources().getColor(R.color.main_color_green));
            cvQuestion.setVisibility(View.GONE);
        } else if ("1".equals(fvisitBean.getStatus())) {
            tvStatus.setText("未解答");
            tvStatus.setTextColor(getResources().getColor(R.color.main_color));
            cvQuestion.setVisibility(View.VISIBLE);
        }
        ImageLoadUtils.loadDoctorAvatar(mContext, fvisitBean.getDoctorPhoto(), fvisitBean.getSex(), ciDoctorHead);
    }

    private List<LocalMedia> medicinePicList;
    private List<LocalMedia> prescriptionPicList;

    public void getAttrPic() {
        List<FvisitDetailNewResBean.FvisitBean.AttrBean> attr = fvisitBean.getAttr();
        // A null or empty attr returns before clearing, so both lists keep their previous
        // contents. On the first call those are the empty lists from initData.
        if (attr == null || attr.size() <= 0) return;
        if (medicinePicList != null) {
            medicinePicList.clear();
        }else{
            medicinePicList = new ArrayList<>();
        }
        if (prescriptionPicList != null) {
            prescriptionPicList.clear();
        }else{
            prescriptionPicList = new ArrayList<>();
        }
        for (int i = 0; i < attr.size(); i++) {
            FvisitDetailNewResBean.FvisitBean.AttrBean attrBean = attr.get(i);
            LocalMedia localMedia = new LocalMedia();
            // Position is the index in attr, not in the per-type list. For example, with attr
            // [disease, prescription, disease], the medical-record list holds positions 0 and 2.
            localMedia.setPath(ServerUrls.getServerUrl(4) + attrBean.getFileName());
            localMedia.setPosition(i);
            // Attachments of any other type are dropped.
            if ("disease".equals(attrBean.getType())) {
                medicinePicList.add(localMedia);
            } else if ("prescription".equals(attrBean.getType())) {
                prescriptionPicList.add(localMedia);
            }
        }
    }

    private PicAdapter medicinePicAdapter, prescriptionPicAdapter;

    /**
     * Shows one attachment picture, using the default image both as the placeholder and on error.
     * DiskCacheStrategy.ALL keeps both the original and the resized image on disk.
     */
    class PicAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

        public PicAdapter() {
            super(R.layout.item_attr_image_show);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocalMedia item) {
            Glide.with(mContext)
                    .load(item.getPath())
                    .placeholder(R.drawable.default_img)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .crossFade()
                    .error(R.drawable.default_img)
                    .into((ImageView) helper.getView(R.id.iv_image));
        }
    }

    /**
     * Scrolls so the bottom of inner lines up with the bottom of scroll. Posting the scroll defers
     * it until views have been measured. For example, inner 1500 and scroll 800 give an offset of
     * 700. Inner 500 gives -300, which is clamped to 0, meaning no scroll.
     */
    public static void scrollToBottom(final View scroll, final View inner) {
        // The Handler is bound to the calling thread's looper, so the runnable runs on that
        // thread.
        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (scroll == null || inner == null) {
                    return;
                }
                // 内层高度超过外层
                int offset = inner.getMeasuredHeight() - scroll.getHeight();
                if (offset < 0) {
                    offset = 0;
                }
                scroll.scrollTo(0, offset);
            }
        });
    }
}
