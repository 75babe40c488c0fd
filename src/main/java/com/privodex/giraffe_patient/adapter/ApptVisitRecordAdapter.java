/*
 * Binds the rows of an appointment timeline to five layouts, one per item type registered in the
 * constructor. bindItem casts each item to the bean class of its type and fills dates, times and
 * texts. Every view is set in both directions because the views are reused between rows. Patient
 * attribute rows also do three things: they subscribe an EventManager to keys built from the row's
 * attrId, they start picture requests through HttpApi, and they turn each JSON string heard on
 * those keys into LocalMedia items. Those items go to a nested AttrImageAdapter that loads
 * thumbnails with Glide and opens PictureSelector previews on tap.
 */
package com.privodex.giraffe_patient.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.api.ServerUrls;
import com.privodex.giraffe_patient.bean.BaseTimeLineBean;
import com.privodex.giraffe_patient.bean.DoctorRecordBean;
import com.privodex.giraffe_patient.bean.TimeLineApptAttrBean;
import com.privodex.giraffe_patient.bean.TimeLineApptBean;
import com.privodex.giraffe_patient.bean.TimeLineCreateBean;
import com.privodex.giraffe_patient.bean.TimeLineVisitBean;
import com.privodex.giraffe_patient.bean.TimeLineVisitEndBean;
import com.privodex.giraffe_patient.bean.demobean.AnswerHasPassDisease;
import com.privodex.giraffe_patient.bean.demobean.AnswerHasVisitBean;
import com.privodex.giraffe_patient.bean.demobean.GetPicResBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.TimeUtil;
import com.nathan.common.event.EventManager;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 约诊就诊记录页面对应的列表
 * 约诊创建
 * 约诊开始
 * 第1次 ...就诊记录
 * 第1次 ...就诊记录(最后一次）
 * 病情描述、个人笔记、诊后记录
 */
public class ApptVisitRecordAdapter extends BaseMultiItemQuickAdapter {
    /**
     * Host activity, used only as the context when a tapped thumbnail opens the PictureSelector
     * preview.
     */
    private Activity activity;

    /**
     * Each item's type must match the bean class that bindItem casts it to, for example
     * TIME_LINE_TYPE_VISIT with TimeLineVisitBean. A mismatch fails with a ClassCastException at
     * bind time.
     */
    public ApptVisitRecordAdapter(List<BaseTimeLineBean> data,Activity activity) {
        super(data);
        this.activity=activity;
        // Each addItemType call maps an item type constant to the layout inflated for rows of that
        // type, and so decides which view ids bindItem can find.
        addItemType(BaseTimeLineBean.TIME_LINE_TYPE_CREAT, R.layout.item_time_line_create_new);//预约创建
        addItemType(BaseTimeLineBean.TIME_LINE_TYPE_APPT, R.layout.item_time_line_appt_start_new);//预约开始
        addItemType(BaseTimeLineBean.TIME_LINE_TYPE_VISIT, R.layout.item_time_line_visit_new);//咨询中
        addItemType(BaseTimeLineBean.TIME_LINE_TYPE_VISIT_END, R.layout.item_time_line_visit_last_new);//就诊结束
        addItemType(BaseTimeLineBean.TIME_LINE_TYPE_APPT_ATTR, R.layout.item_time_line_description_new);//病情描述,个人笔记，就诊后记录
    }

    /**
     * The list holds plain Objects for the base adapter, so every item is cast to BaseTimeLineBean
     * here before binding.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindItem(baseViewHolder, (BaseTimeLineBean) o);
    }

    /**
     * Picks the branch by the holder's view type, which the multi-item base adapter takes from the
     * item's type. Each branch then casts the bean to its subclass. A type with no case leaves the
     * reused views exactly as a previous bind left them.
     */
    protected void bindItem(BaseViewHolder holder, BaseTimeLineBean bean) {
        switch (holder.getItemViewType()) {
            case BaseTimeLineBean.TIME_LINE_TYPE_CREAT:
                TimeLineCreateBean timeLineCreateBean = (TimeLineCreateBean) bean;
                // createDate is parsed with the "yyyy-MM-dd HH:mm:ss" pattern and shown twice. A
                // value whose time part is 09:30:00 gives a date label with slashes and a time
                // label of "09:30".
                Date createTime = TimeUtil.getDateByFormat(timeLineCreateBean.getCreateDate(), "yyyy-MM-dd HH:mm:ss");
                holder.setText(R.id.tv_create_date, TimeUtil.getStringByFormat(createTime, "yyyy/MM/dd"))
                        .setText(R.id.tv_create_time, TimeUtil.getStringByFormat(createTime, "HH:mm"));
                break;

            case BaseTimeLineBean.TIME_LINE_TYPE_APPT:
                TimeLineApptBean timeLineApptBean = (TimeLineApptBean) bean;
                Date apptDate = TimeUtil.getDateByFormat(timeLineApptBean.getApptStartTime(), "yyyy-MM-dd HH:mm:ss");
                Date nowDate = new Date();
                // Date.compareTo returns 1 only when now is strictly after the appointment start.
                // So the tip is hidden once the start has passed, and shown while the start is
                // still ahead or equal to now.
                if (nowDate.compareTo(apptDate) >= 1) {
                    holder.getView(R.id.ll_tip).setVisibility(View.GONE);

                } else {
                    holder.getView(R.id.ll_tip).setVisibility(View.VISIBLE);
                }
                // The date and time labels are reformatted from the start. The start and end
                // labels show the raw server strings unchanged.
                holder.setText(R.id.tv_appt_date, TimeUtil.getStringByFormat(apptDate, "yyyy/MM/dd"))
                        .setText(R.id.tv_appt_time, TimeUtil.getStringByFormat(apptDate, "HH:mm"))
                        .setText(R.id.tv_appt_start_time, timeLineApptBean.getApptStartTime())
                        .setText(R.id.tv_appt_end_time, timeLineApptBean.getApptEndTime());
                break;

            case BaseTimeLineBean.TIME_LINE_TYPE_VISIT:
                // Registers tv_msg so that its taps reach the item-child click listener the owner
                // sets on this adapter. The adapter itself does nothing with the click.
                holder.addOnClickListener(R.id.tv_msg);
                TimeLineVisitBean timeLineVisitBean = (TimeLineVisitBean) bean;
                // Each of the start, end and remark sections is hidden when its source string is
                // empty. Setting VISIBLE in the other branch matters because a recycled row may
                // still carry GONE from an earlier item.
                if (TextUtils.isEmpty(timeLineVisitBean.getStartTime())) {
                    holder.getView(R.id.ll_visit_start).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ll_visit_start).setVisibility(View.VISIBLE);
                    Date visitStartTime = TimeUtil.getDateByFormat(timeLineVisitBean.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                    String start = timeLineVisitBean.getStartTime();
                    holder.setText(R.id.tv_visit_start_date, TimeUtil.getStringByFormat(visitStartTime, "yyyy/MM/dd"))
                            .setText(R.id.tv_visit_start_time, TimeUtil.getStringByFormat(visitStartTime, "HH:mm"))
                            .setText(R.id.tv_visit_start, timeLineVisitBean.getStartTime());
                }

                // End time uses the same pattern as start time. Its date and time labels come from
                // getEndTime.
                if (TextUtils.isEmpty(timeLineVisitBean.getEndTime())) {
                    holder.getView(R.id.ll_visit_end).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ll_visit_end).setVisibility(View.VISIBLE);
                    Date endTime = TimeUtil.getDateByFormat(timeLineVisitBean.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                    holder.setText(R.id.tv_visit_end_date, TimeUtil.getStringByFormat(endTime, "yyyy/MM/dd"))
                            .setText(R.id.tv_visit_end_time, TimeUtil.getStringByFormat(endTime, "HH:mm"))
                            .setText(R.id.tv_visit_end, timeLineVisitBean.getEndTime());
                }

                // The remark block needs both a remark and an end time. Its date and time are
                // taken from the end time, since the bean carries no separate remark timestamp. A
                // remark without an end time stays hidden.
                if (TextUtils.isEmpty(timeLineVisitBean.getRemark())) {
                    holder.getView(R.id.ll_visit_remark).setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(timeLineVisitBean.getEndTime())) {
                        Date remarkTime = TimeUtil.getDateByFormat(timeLineVisitBean.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                        holder.getView(R.id.ll_visit_remark).setVisibility(View.VISIBLE);
                        // The suggestion label comes from getSuggestionLabel, which yields null
                        // for codes other than 1, 2 and 3.
                        holder.setText(R.id.tv_visit_remark_date, TimeUtil.getStringByFormat(remarkTime, "yyyy/MM/dd"))
                                .setText(R.id.tv_visit_remark_time, TimeUtil.getStringByFormat(remarkTime, "HH:mm"))
                                .setText(R.id.tv_visit_doctor_remark, timeLineVisitBean.getRemark())
                                .setText(R.id.tv_visit_doctor_suggest, getSuggestionLabel(timeLineVisitBean.getDoctorSuggest()));
                    } else {
                        holder.getView(R.id.ll_visit_remark).setVisibility(View.GONE);
                    }
                }
                break;

            // Same rules as the visit case, fed from TimeLineVisitEndBean into the layout of the
            // last visit. The section ids and the tv_msg click are the same, so a change to one
            // case normally needs the same change in the other.
            case BaseTimeLineBean.TIME_LINE_TYPE_VISIT_END:
                holder.addOnClickListener(R.id.tv_msg);
                TimeLineVisitEndBean timeLineVisitEndBean = (TimeLineVisitEndBean) bean;
                if (TextUtils.isEmpty(timeLineVisitEndBean.getStartTime())) {
                    holder.getView(R.id.ll_visit_start).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ll_visit_start).setVisibility(View.VISIBLE);
                    Date visitStartTime = TimeUtil.getDateByFormat(timeLineVisitEndBean.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                    holder.setText(R.id.tv_visit_start_date, TimeUtil.getStringByFormat(visitStartTime, "yyyy/MM/dd"))
                            .setText(R.id.tv_visit_start_time, TimeUtil.getStringByFormat(visitStartTime, "HH:mm"))
                            .setText(R.id.tv_visit_start, timeLineVisitEndBean.getStartTime());
                }

                if (TextUtils.isEmpty(timeLineVisitEndBean.getEndTime())) {
                    holder.getView(R.id.ll_visit_end).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ll_visit_end).setVisibility(View.VISIBLE);
                    Date endTime = TimeUtil.getDateByFormat(timeLineVisitEndBean.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                    holder.setText(R.id.tv_visit_end_date, TimeUtil.getStringByFormat(endTime, "yyyy/MM/dd"))
                            .setText(R.id.tv_visit_end_time, TimeUtil.getStringByFormat(endTime, "HH:mm"))
                            .setText(R.id.tv_visit_end, timeLineVisitEndBean.getEndTime());
                }

                if (TextUtils.isEmpty(timeLineVisitEndBean.getRemark())) {
                    holder.getView(R.id.ll_visit_remark).setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(timeLineVisitEndBean.getEndTime())) {
                        Date remarkTime = TimeUtil.getDateByFormat(timeLineVisitEndBean.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                        holder.getView(R.id.ll_visit_remark).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_visit_remark_date, TimeUtil.getStringByFormat(remarkTime, "yyyy/MM/dd"))
                                .setText(R.id.tv_visit_remark_time, TimeUtil.getStringByFormat(remarkTime, "HH:mm"))
                                .setText(R.id.tv_visit_doctor_remark, timeLineVisitEndBean.getRemark())
                                .setText(R.id.tv_visit_doctor_suggest, getSuggestionLabel(timeLineVisitEndBean.getDoctorSuggest()));
                    } else {
                        holder.getView(R.id.ll_visit_remark).setVisibility(View.GONE);
                    }
                }
                break;

            // Attribute rows come in two forms. A "patientAttr" row shows the ll_attr sheet with
            // the patient's answers and pictures. Any other type shows the ll_remark text block.
            // createDate fills the date and time labels in both forms.
            case BaseTimeLineBean.TIME_LINE_TYPE_APPT_ATTR:
                TimeLineApptAttrBean timeLineApptAttrBean = (TimeLineApptAttrBean) bean;
                String type = timeLineApptAttrBean.getType();
                String remark = timeLineApptAttrBean.getRemark();
                String status = timeLineApptAttrBean.getStatus(); //时间线状态
                Date remarkTime = TimeUtil.getDateByFormat(timeLineApptAttrBean.getCreateDate(), "yyyy-MM-dd HH:mm:ss");
                holder.setText(R.id.tv_visit_remark_date, TimeUtil.getStringByFormat(remarkTime, "yyyy/MM/dd"))
                      .setText(R.id.tv_visit_remark_time, TimeUtil.getStringByFormat(remarkTime, "HH:mm"));
                // Taps on tv_detail go to the owner's item-child click listener, in both forms of
                // the row.
                holder.addOnClickListener(R.id.tv_detail);
                // INVISIBLE rather than GONE hides the connector below the last row but keeps its
                // space, so the layout does not shift.
                if (timeLineApptAttrBean.isLast()) {
                    holder.getView(R.id.tv_down_line).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.tv_down_line).setVisibility(View.VISIBLE);
                }
                if ("patientAttr".equals(type)) {
                    holder.getView(R.id.ll_remark).setVisibility(View.GONE);
                    holder.getView(R.id.ll_attr).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_title,"病情描述");
                    // Fresh image adapters are made on every bind and attached to the two
                    // horizontal lists. A recycled row therefore never shows the previous item's
                    // pictures. It shows an empty list until a handler fills it.
                    final AttrImageAdapter medicineAdapter = new AttrImageAdapter();
                    final AttrImageAdapter prescriptionAdapter = new AttrImageAdapter();
                    LinearLayoutManager medicineLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                    LinearLayoutManager prescriptionLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                    ((RecyclerView)holder.getView(R.id.rv_medicine)).setLayoutManager(medicineLinearLayoutManager);
                    ((RecyclerView)holder.getView(R.id.rv_prescription)).setLayoutManager(prescriptionLinearLayoutManager);
                    ((RecyclerView)holder.getView(R.id.rv_medicine)).setAdapter(medicineAdapter);
                    ((RecyclerView)holder.getView(R.id.rv_prescription)).setAdapter(prescriptionAdapter);
                    //病历照片
                    final EventManager medicine = new EventManager();
                    // A new EventManager is subscribed on every bind of a patientAttr row, and the
                    // one of the holder's earlier bind is cleared. Each handler writes into the
                    // holder and the two image adapters captured in this bind, and hears only the
                    // replies for this row's attrId.
                    if (holder.getView(R.id.ll_attr).getTag() instanceof EventManager) {
                        ((EventManager) holder.getView(R.id.ll_attr).getTag()).clear();
                    }
                    // The tag stores this bind's manager, so the next bind of the same view can
                    // clear it before subscribing again.
                    holder.getView(R.id.ll_attr).setTag(medicine);
                    // The handler listens on the medicine key for this row's attrId. It expects a
                    // String payload holding a JSON object with "status" and "result" fields.
                    medicine.subscribe("getApptPicByTypeMedicine#" + timeLineApptAttrBean.getAttrId(), new Action1() {
                        @Override
                        public void call(Object o) {
                            handlePicResult((String) o);
                        }
                        public void handlePicResult(String result) {
                            LogUtils.logi("getApptPicByTypeMedicine" + result);
                            try {
                                JSONObject object = new JSONObject(result);
                                // Only status "200" changes the list. Any other status leaves
                                // rv_medicine as the bind set it. A missing key or malformed JSON
                                // raises JSONException, which is caught and printed.
                                if ("200".equals(object.getString("status"))) {
                                    Gson gson = new Gson();
                                    GetPicResBean getPicResBean = gson.fromJson(object.getString("result"), GetPicResBean.class);
                                    // A null result or an empty picture list hides the list
                                    // instead of leaving an empty strip visible.
                                    if(getPicResBean == null) {
                                        holder.getView(R.id.rv_medicine).setVisibility(View.GONE);
                                        return;
                                    }
                                    List<LocalMedia> picList = new ArrayList<>();
                                    List<GetPicResBean.PicListBean> medicinePicList = getPicResBean.getPicList();
                                    if (medicinePicList == null || medicinePicList.size() <= 0) {
                                        holder.getView(R.id.rv_medicine).setVisibility(View.GONE);
                                        return;
                                    }
                                    if (picList != null) {
                                        picList.clear();
                                    }else {
                                        picList = new ArrayList<>();
                                    }
                                    for(int i = 0;i < medicinePicList.size();i ++) {
                                        GetPicResBean.PicListBean picListBean = medicinePicList.get(i);
                                        LocalMedia localMedia=new LocalMedia();
                                        // Each path is the server base from
                                        // ServerUrls.getServerUrl(4) followed by the file name.
                                        // The position is the index in the reply, so the third
                                        // picture gets position 2 and the preview can open at it.
                                        localMedia.setPath(ServerUrls.getServerUrl(4) + picListBean.getFileName());
                                        localMedia.setPosition(i);
                                        picList.add(localMedia);
                                    }
                                    // replaceData swaps the shown items. The listener holds the
                                    // same list, so the preview pages through exactly the pictures
                                    // on screen, starting at the tapped position.
                                    medicineAdapter.replaceData(picList);
                                    final List<LocalMedia> localMedias = picList;
                                    medicineAdapter.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            // Guards the preview call, which would otherwise get
                                            // an empty list.
                                            if (localMedias!=null&&localMedias.size()>0) {
                                                PictureSelector
                                                        .create(activity)
                                                        .externalPicturePreview(position, localMedias);
                                            }
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // Mirror of the medicine handler for this row's prescription key. It writes
                    // into prescriptionAdapter and hides or fills rv_prescription under the same
                    // rules.
                    medicine.subscribe("getApptPicByTypePrescription#" + timeLineApptAttrBean.getAttrId(), new Action1() {
                        @Override
                        public void call(Object o) {
                            handlePicResult((String) o);
                        }
                        public void handlePicResult(String result) {
                            LogUtils.logi("getApptPicByTypePrescription" + result);
                            try {
                                JSONObject object = new JSONObject(result);
                                if ("200".equals(object.getString("status"))) {
                                    Gson gson = new Gson();
                                    GetPicResBean getPicResBean = gson.fromJson(object.getString("result"), GetPicResBean.class);
                                    if(getPicResBean == null) {
                                        holder.getView(R.id.rv_prescription).setVisibility(View.GONE);
                                        return;
                                    }
                                    List<LocalMedia> picList = new ArrayList<>();
                                    List<GetPicResBean.PicListBean> medicinePicList = getPicResBean.getPicList();
                                    if (medicinePicList == null || medicinePicList.size() <= 0) {
                                        holder.getView(R.id.rv_prescription).setVisibility(View.GONE);
                                        return;
                                    }
                                    if (picList != null) {
                                        picList.clear();
                                    }else {
                                        picList = new ArrayList<>();
                                    }
                                    for(int i = 0;i < medicinePicList.size();i ++) {
                                        GetPicResBean.PicListBean picListBean = medicinePicList.get(i);
                                        LocalMedia localMedia=new LocalMedia();
                                        localMedia.setPath(ServerUrls.getServerUrl(4) + picListBean.getFileName());
                                        localMedia.setPosition(i);
                                        picList.add(localMedia);
                                    }
                                    prescriptionAdapter.replaceData(picList);
                                    final List<LocalMedia> localMedias = picList;
                                    prescriptionAdapter.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            if (localMedias!=null&&localMedias.size()>0) {
                                                PictureSelector
                                                        .create(activity)
                                                        .externalPicturePreview(position, localMedias);
                                            }
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    // Each yes/no field below holds a code string: "0" means none, and an empty
                    // value is shown the same way. The matching *Info field carries the details
                    // only when the answer is not "0".
                    String isVisit = timeLineApptAttrBean.getIsVisit();
                    String visitInfo = timeLineApptAttrBean.getVisitInfo();
                    //病历照片
                    String isDisease = timeLineApptAttrBean.getDiseaseData();
                    //处方
                    String hasPrescription = timeLineApptAttrBean.getPrescription();
                    //处方详细信息
                    String prescriptionInfo = timeLineApptAttrBean.getPrescriptionInfo();
                    //过往病史
                    String pastDisease = timeLineApptAttrBean.getPastDisease();
                    String pastDiseaseInfo = timeLineApptAttrBean.getPastDiseaseInfo();
                    //过敏史
                    String isAllergicHistory = timeLineApptAttrBean.getAllergicHistory();
                    String allergicHistoryInfo = timeLineApptAttrBean.getAllergicInfo();

                    String disease = timeLineApptAttrBean.getComplain();
                    String type_help = timeLineApptAttrBean.getHelpInfo();
                    String type_symptom = timeLineApptAttrBean.getSymptom();
                    String type_illness = timeLineApptAttrBean.getIllnessTime();
                    timeLineApptAttrBean.getTitle();
                    String attrId = timeLineApptAttrBean.getAttrId();

                    //过去就诊记录
                    if (!TextUtils.isEmpty(isVisit)) {
                        holder.getView(R.id.tv_history_hospital).setVisibility(View.VISIBLE);
                        if ("0".equals(isVisit)) {
                            holder.setText(R.id.tv_history_hospital,"无");
                        }else {
                            AnswerHasVisitBean hasVisitBean = new Gson().fromJson(visitInfo,AnswerHasVisitBean.class);
                            holder.setText(R.id.tv_history_hospital,hasVisitBean.getHospitalName()+"\t"+hasVisitBean.getDepartmentName());
                        }
                    } else {
                        holder.setText(R.id.tv_history_hospital,"无");
                    }
                    //病历照片
                    if (!TextUtils.isEmpty(isDisease)) {
                        if ("0".equals(isDisease)) {
                            holder.setText(R.id.tv_medicine,"无");
                            holder.getView(R.id.rv_medicine).setVisibility(View.GONE);
                        }else {
                            HttpApi.getInstance().init2().getApptPicByType(attrId,"disease");
                            holder.setText(R.id.tv_medicine,"");
                            holder.getView(R.id.rv_medicine).setVisibility(View.VISIBLE);
                        }
                    }else {
                        holder.setText(R.id.tv_medicine,"无");
                        holder.getView(R.id.rv_medicine).setVisibility(View.GONE);
                    }
                    //处方
                    if (!TextUtils.isEmpty(hasPrescription)) {
                        if( "0".equals(hasPrescription)) {
                            holder.setText(R.id.tv_prescription,"无");
                            holder.getView(R.id.rv_prescription).setVisibility(View.GONE);
                        } else if ("1".equals(hasPrescription)) {
                            holder.setText(R.id.tv_prescription,"");
                            holder.getView(R.id.rv_prescription).setVisibility(View.VISIBLE);
                            HttpApi.getInstance().init2().getApptPicByType(attrId, "prescription");
                        } else if ("2".equals(hasPrescription)) {
                            holder.setText(R.id.tv_prescription,prescriptionInfo);
                            holder.getView(R.id.rv_prescription).setVisibility(View.GONE);
                        }

                    } else {
                        holder.setText(R.id.tv_prescription,"无");
                        holder.getView(R.id.rv_prescription).setVisibility(View.GONE);
                    }
                    //过往病史
                    if (!TextUtils.isEmpty(pastDisease)) {
                        if ("0".equals(pastDisease)) {
                            holder.setText(R.id.tv_history_disease,"无");
                        }else {
                            // Names are joined with "、", so a list holding "A" and "B"
                            // shows as "A、B".
                            List<AnswerHasPassDisease> diseaseList = new Gson().fromJson(pastDiseaseInfo, new TypeToken<List<AnswerHasPassDisease>>(){}.getType());
                            StringBuilder diseaseBuilder = new StringBuilder();
                            for (int i = 0; i < diseaseList.size(); i++) {
                                AnswerHasPassDisease disease1 = diseaseList.get(i);
                                if (i > 0) {
                                    diseaseBuilder.append("、");
                                }
                                diseaseBuilder.append(disease1.getPassDiseaseName());
                            }
                            holder.setText(R.id.tv_history_disease,diseaseBuilder.toString());
                        }
                    }else {
                        holder.setText(R.id.tv_history_disease,"无");
                    }
                    //过敏史
                    if (!TextUtils.isEmpty(isAllergicHistory)) {
                        if ("0".equals(isAllergicHistory)) {
                            holder.setText(R.id.tv_allergicHistory,"无");
                        } else {
                            holder.setText(R.id.tv_allergicHistory,allergicHistoryInfo);
                        }
                    } else {
                        holder.setText(R.id.tv_allergicHistory,"无");
                    }
                    // The four free-text answers (how long, symptom, help wanted, complaint) each
                    // fall back to "无" when empty. Every bind therefore overwrites the text a
                    // recycled row may still carry.
                    if(TextUtils.isEmpty(type_illness)){
                        holder.setText(R.id.tv_how_long,"无");
                    }else {
                        holder.setText(R.id.tv_how_long,type_illness);
                    }
                    if(TextUtils.isEmpty(type_symptom)){
                        holder.setText(R.id.tv_disease,"无");
                    }else {
                        holder.setText(R.id.tv_disease,type_symptom);
                    }
                    if(TextUtils.isEmpty(type_help)){
                        holder.setText(R.id.tv_help,"无");
                    }else {
                        holder.setText(R.id.tv_help,type_help);
                    }
                    if(TextUtils.isEmpty(disease)){
                        holder.setText(R.id.tv_description,"无");
                    }else {
                        holder.setText(R.id.tv_description,disease);
                    }
                } else {
                    // Text rows show ll_remark and hide the attribute sheet. The title and the
                    // detail link depend on type.
                    holder.getView(R.id.ll_remark).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_attr).setVisibility(View.GONE);
                    if ("doctorRecord".equals(type)) {
                        holder.setText(R.id.tv_title,"诊后记录");
                        // A doctorRecord remark is a JSON string, and only its diagnosis is shown.
                        // Gson yields null for an empty remark, which leaves the description
                        // blank.
                        DoctorRecordBean doctorRecordBean = new Gson().fromJson(remark, DoctorRecordBean.class);
                        remark = doctorRecordBean == null ? null : doctorRecordBean.getDiagnosis();
                        holder.setText(R.id.tv_detail,"详情");
                    } else if ("doctorRemark".equals(type)) {
                        holder.setText(R.id.tv_title,"个人笔记");
                        holder.setText(R.id.tv_detail,"详情");
                    } else {
                        // Unknown types clear the title and the detail link, so no label from a
                        // previous item remains.
                        holder.setText(R.id.tv_title,"");
                        holder.setText(R.id.tv_detail,"");
                    }
                    // The description is written in both branches, so an empty remark blanks the
                    // text left by a reused view.
                    if (!TextUtils.isEmpty(remark)) {
                        holder.setText(R.id.tv_visit_patient_description,remark);
                    } else {
                        holder.setText(R.id.tv_visit_patient_description,"");
                    }
                }
                break;
            default:
                break;
        }
    }

    //建议（1 建议线下， 2 建议问诊 ，3 无建议）
    private String getSuggestionLabel(String label) {
        // Maps the doctor's suggestion code to its label. Any other value, null included, returns
        // null, and setText then shows no text.
        if ("1".equals(label)) {
            return "建议线下";
        } else if ("2".equals(label)) {
            return "建议问诊";
        } else if ("3".equals(label)) {
            return "无建议";
        }
        return null;
    }

    /**
     * Adapter for one horizontal strip of thumbnails. Its items are LocalMedia built from the
     * picture replies, and each is drawn into iv_image.
     */
    class AttrImageAdapter extends BaseQuickAdapter {
        public AttrImageAdapter() {
            super(R.layout.item_attr_image_show);
        }

        /**
         * Items are stored as Objects by the base adapter and are cast back to LocalMedia here.
         */
        @Override
        protected void convert(BaseViewHolder holder, Object item) {
            loadImage(holder, (LocalMedia)item);
        }

        protected void loadImage(BaseViewHolder holder, LocalMedia localMedia) {
            // Glide loads the full server URL stored as the media path. default_img is shown while
            // loading and again on failure. Every cached form goes to disk, and the image fades
            // in.
            Glide.with(mContext)
                    .load(localMedia.getPath())
                    .placeholder(R.drawable.default_img)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .error(R.drawable.default_img)
                    .into((ImageView)holder.getView(R.id.iv_image));
        }
    }

}
