/*
 * Renders a referral's timeline, casting each row to the bean subclass that matches its view type:
 * creation, appointment, ongoing visit, finished visit, and attached records. convert delegates to
 * bindTimeLine. bindTimeLine parses server timestamps in "yyyy-MM-dd HH:mm:ss" and splits each
 * into a "yyyy/MM/dd" date label and an "HH:mm" time label. Visit rows show their start, end and
 * post-visit remark sections only when data is present. The remark section also needs an end time,
 * because its date is taken from that end time. Message, detail and delete buttons are registered
 * as child clicks for the host screen to handle. suggestionLabel turns the doctor's suggestion
 * code into display text.
 */
package com.privodex.giraffe_patient.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.BaseTimeLineBean;
import com.privodex.giraffe_patient.bean.DoctorRecordBean;
import com.privodex.giraffe_patient.bean.TimeLineApptAttrBean;
import com.privodex.giraffe_patient.bean.TimeLineApptBean;
import com.privodex.giraffe_patient.bean.TimeLineCreateBean;
import com.privodex.giraffe_patient.bean.TimeLineVisitBean;
import com.privodex.giraffe_patient.bean.TimeLineVisitEndBean;
import com.google.gson.Gson;
import com.nathan.common.commonutils.TimeUtil;

import java.util.Date;

public class ReferralTimeLineAdapter extends BaseMultiItemQuickAdapter<BaseTimeLineBean,BaseViewHolder> {
    /**
     * Passes null data and maps no view types to layouts. The view types used in bindTimeLine must
     * be registered with addItemType elsewhere before rows are created.
     */
    protected ReferralTimeLineAdapter(){
        super(null);

    }
    @Override
    protected void convert(BaseViewHolder helper, BaseTimeLineBean item) {
        bindTimeLine(helper,item);
    }

    /**
     * The view type decides which bean subclass each row is cast to. An item whose type and class
     * do not match fails at the cast.
     */
    protected void bindTimeLine(BaseViewHolder helper, BaseTimeLineBean item) {
        switch (helper.getItemViewType()){
            // The creation row needs only the referral's creation time, split into a date label
            // and a clock label.
            case BaseTimeLineBean.TIME_LINE_TYPE_CREAT:
                //创建转诊单
                TimeLineCreateBean timeLineCreateBean = (TimeLineCreateBean) item;
                Date date = TimeUtil.getDateByFormat(timeLineCreateBean.getCreateDate(), "yyyy-MM-dd HH:mm:ss");
                helper
                        .setText(R.id.tv_create_date, TimeUtil.getStringByFormat(date,"yyyy/MM/dd"))
                        .setText(R.id.tv_create_time,TimeUtil.getStringByFormat(date,"HH:mm"));




                break;
            case BaseTimeLineBean.TIME_LINE_TYPE_APPT:
                //约见
                TimeLineApptBean timeLineApptBean = (TimeLineApptBean) item;
                // The parsed start time drives both the tip visibility and the date and time
                // labels. The raw start and end strings are shown unformatted further down.
                Date apptStartTime = TimeUtil.getDateByFormat(timeLineApptBean.getApptStartTime(), "yyyy-MM-dd HH:mm:ss");
                Date currentDate = new Date();
                // compareTo is positive when now is later than the start. So the tip hides once
                // the appointment has begun, and an exact tie (0) still shows it.
                int compare = currentDate.compareTo(apptStartTime);
                if(compare>=1){
                    //约见开始时间已过
                    helper.getView(R.id.ll_tip).setVisibility(View.GONE);

                }else {
                    //约见开始时间未到
                    helper.getView(R.id.ll_tip).setVisibility(View.VISIBLE);
                }
                // The date and time labels come from the parsed Date. The start and end views get
                // the server strings as they arrived.
                helper
                        .setText(R.id.tv_appt_date,TimeUtil.getStringByFormat(apptStartTime,"yyyy/MM/dd"))
                        .setText(R.id.tv_appt_time,TimeUtil.getStringByFormat(apptStartTime,"HH:mm"))
                        .setText(R.id.tv_appt_start_time,timeLineApptBean.getApptStartTime())
                        .setText(R.id.tv_appt_end_time,timeLineApptBean.getApptEndTime());
                break;
            // For an ongoing visit, each of the three sections has its visibility set on every
            // bind, so a recycled row never keeps another row's layout. The message button tap
            // reaches the host through the adapter's child-click listener.
            case BaseTimeLineBean.TIME_LINE_TYPE_VISIT:
                //就诊中

                //为消息按钮添加子控件监听
                helper.addOnClickListener(R.id.tv_msg);
                final TimeLineVisitBean timeLineVisitBean = (TimeLineVisitBean) item;
                //就诊开始
                if(TextUtils.isEmpty(timeLineVisitBean.getStartTime())){
                    //无开始
                    helper.getView(R.id.ll_visit_start).setVisibility(View.GONE);

                }else {
                    //有开始
                    helper.getView(R.id.ll_visit_start).setVisibility(View.VISIBLE);
                    Date visitStartDate = TimeUtil.getDateByFormat(timeLineVisitBean.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                    String s = timeLineVisitBean.getStartTime();
                    // The date and clock labels are formatted from the parsed start.
                    // tv_visit_start shows the full original string.
                    helper
                            .setText(R.id.tv_visit_start_date,TimeUtil.getStringByFormat(visitStartDate,"yyyy/MM/dd"))
                            .setText(R.id.tv_visit_start_time,TimeUtil.getStringByFormat(visitStartDate,"HH:mm"))
                            .setText(R.id.tv_visit_start,timeLineVisitBean.getStartTime());
                }
                //就诊结束
                if(TextUtils.isEmpty(timeLineVisitBean.getEndTime())){
                    //无结束
                    helper.getView(R.id.ll_visit_end).setVisibility(View.GONE);
                }else {
                    //有结束
                    helper.getView(R.id.ll_visit_end).setVisibility(View.VISIBLE);
                    Date visitEndDate = TimeUtil.getDateByFormat(timeLineVisitBean.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                    // The end section mirrors the start section and is formatted from getEndTime.
                    helper
                            .setText(R.id.tv_visit_end_date,TimeUtil.getStringByFormat(visitEndDate,"yyyy/MM/dd"))
                            .setText(R.id.tv_visit_end_time,TimeUtil.getStringByFormat(visitEndDate,"HH:mm"))
                            .setText(R.id.tv_visit_end,timeLineVisitBean.getEndTime());
                }
                //诊后备注
                if(TextUtils.isEmpty(timeLineVisitBean.getRemark())){
                    //无诊后备注
                    helper.getView(R.id.ll_visit_remark).setVisibility(View.GONE);
                }else {
                    // A remark without an end time stays hidden, because the remark's date and
                    // time are taken from the end time.
                    if(TextUtils.isEmpty(timeLineVisitBean.getEndTime())) {
                        //有诊后备注但无就诊结束时间 不展示诊后备注
                        helper.getView(R.id.ll_visit_remark).setVisibility(View.GONE);
                    }else {

                        // The remark row takes its date and clock from the end time, not from a
                        // time of its own.
                        Date visitRemarkDate = TimeUtil.getDateByFormat(timeLineVisitBean.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                        helper.getView(R.id.ll_visit_remark).setVisibility(View.VISIBLE);
                        helper
                                .setText(R.id.tv_visit_remark_date, TimeUtil.getStringByFormat(visitRemarkDate, "yyyy/MM/dd"))
                                .setText(R.id.tv_visit_remark_time, TimeUtil.getStringByFormat(visitRemarkDate, "HH:mm"));
                        // The suggestion code goes through suggestionLabel. Codes other than "1",
                        // "2" or "3" yield null.
                        helper
                                .setText(R.id.tv_visit_doctor_remark, timeLineVisitBean.getRemark())
                                .setText(R.id.tv_visit_doctor_suggest, suggestionLabel(timeLineVisitBean.getDoctorSuggest()));
                    }
                }


                break;
            // The finished-visit row applies the same start, end and remark rules as the ongoing
            // visit, reading from TimeLineVisitEndBean instead. The two branches repeat each other
            // line for line.
            case BaseTimeLineBean.TIME_LINE_TYPE_VISIT_END:
                //就诊结束

                //为消息按钮添加子控件监听
                helper.addOnClickListener(R.id.tv_msg);
                TimeLineVisitEndBean timeLineVisitEndBean = (TimeLineVisitEndBean) item;
                //就诊开始
                if(TextUtils.isEmpty(timeLineVisitEndBean.getStartTime())){
                    //无开始
                    helper.getView(R.id.ll_visit_start).setVisibility(View.GONE);

                }else {
                    //有开始
                    helper.getView(R.id.ll_visit_start).setVisibility(View.VISIBLE);
                    Date visitStartDate = TimeUtil.getDateByFormat(timeLineVisitEndBean.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                    helper.setText(R.id.tv_visit_start_date,TimeUtil.getStringByFormat(visitStartDate,"yyyy/MM/dd"))
                            .setText(R.id.tv_visit_start_time,TimeUtil.getStringByFormat(visitStartDate,"HH:mm"))
                            .setText(R.id.tv_visit_start,timeLineVisitEndBean.getStartTime());
                }
                //就诊结束
                if(TextUtils.isEmpty(timeLineVisitEndBean.getEndTime())){
                    //无结束
                    helper.getView(R.id.ll_visit_end).setVisibility(View.GONE);
                }else {
                    //有结束
                    helper.getView(R.id.ll_visit_end).setVisibility(View.VISIBLE);
                    Date visitEndDate = TimeUtil.getDateByFormat(timeLineVisitEndBean.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                    helper
                            .setText(R.id.tv_visit_end_date,TimeUtil.getStringByFormat(visitEndDate,"yyyy/MM/dd"))
                            .setText(R.id.tv_visit_end_time,TimeUtil.getStringByFormat(visitEndDate,"HH:mm"))
                            .setText(R.id.tv_visit_end,timeLineVisitEndBean.getEndTime());
                }
                //诊后备注
                if(TextUtils.isEmpty(timeLineVisitEndBean.getRemark())){
                    helper.getView(R.id.ll_visit_remark).setVisibility(View.GONE);
                }else {
                    // As in the ongoing-visit case, the remark needs an end time to supply its
                    // date.
                    if(TextUtils.isEmpty(timeLineVisitEndBean.getEndTime())) {
                        //有诊后备注但无就诊结束时间 不展示诊后备注
                        helper.getView(R.id.ll_visit_remark).setVisibility(View.GONE);
                    }else {

                        // The remark date and clock again come from the end time.
                        Date visitRemarkDate = TimeUtil.getDateByFormat(timeLineVisitEndBean.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                        helper.getView(R.id.ll_visit_remark).setVisibility(View.VISIBLE);
                        helper
                                .setText(R.id.tv_visit_remark_date, TimeUtil.getStringByFormat(visitRemarkDate, "yyyy/MM/dd"))
                                .setText(R.id.tv_visit_remark_time, TimeUtil.getStringByFormat(visitRemarkDate, "HH:mm"));
                        helper
                                .setText(R.id.tv_visit_doctor_remark, timeLineVisitEndBean.getRemark())
                                .setText(R.id.tv_visit_doctor_suggest, suggestionLabel(timeLineVisitEndBean.getDoctorSuggest()));
                    }
                }


                break;
            // An attached record row. The record type sets its title and buttons, status sets
            // whether it can be edited, and remark supplies the description text.
            case BaseTimeLineBean.TIME_LINE_TYPE_APPT_ATTR:
                //详情布局
                TimeLineApptAttrBean timeLineApptAttrBean = (TimeLineApptAttrBean) item;

                String type = timeLineApptAttrBean.getType();
                String remark = timeLineApptAttrBean.getRemark();
                String status = timeLineApptAttrBean.getStatus();
                // The record's own createDate fills the date and time labels, reusing the remark
                // view ids of the visit layouts.
                Date recordCreateDate = TimeUtil.getDateByFormat(timeLineApptAttrBean.getCreateDate(), "yyyy-MM-dd HH:mm:ss");
                helper.setText(R.id.tv_visit_remark_date,TimeUtil.getStringByFormat(recordCreateDate,"yyyy/MM/dd"))
                        .setText(R.id.tv_visit_remark_time,TimeUtil.getStringByFormat(recordCreateDate,"HH:mm"));
                //添加按钮子控件点击事件
                helper.addOnClickListener(R.id.tv_detail);
                // Detail and delete taps go to the host as child clicks. Which of them is visible
                // depends on the type and status checks below.
                helper.addOnClickListener(R.id.tv_delete);
                // The last record hides the connector line below it. INVISIBLE rather than GONE
                // keeps its space, so the row height stays the same.
                if(timeLineApptAttrBean.isLast()){
                    helper.getView(R.id.tv_down_line).setVisibility(View.INVISIBLE);
                }else {
                    helper.getView(R.id.tv_down_line).setVisibility(View.VISIBLE);
                }

                // A patient description with status "1" can be edited and deleted. With status "2"
                // it offers only a read-only detail view.
                if("patientAttr".equals(type)){
                    helper.setText(R.id.tv_title,"病情描述");
                    if("1".equals(status)) {
                        helper.setText(R.id.tv_detail,"编辑");
                        helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
                    }else if("2".equals(status)){
                        helper.setText(R.id.tv_detail,"详情");
                        helper.getView(R.id.tv_delete).setVisibility(View.GONE);
                    }
                }else if("doctorRecord".equals(type)){
                    helper.setText(R.id.tv_title,"诊后记录");
                    //诊后记录 只取诊断
                    DoctorRecordBean doctorRecordBean = new Gson().fromJson(remark, DoctorRecordBean.class);
                    remark = doctorRecordBean == null ? null : doctorRecordBean.getDiagnosis();
                    helper.setText(R.id.tv_detail,"详情");
                    helper.getView(R.id.tv_delete).setVisibility(View.GONE);

                }else if("doctorRemark".equals(type)){
                    // Personal notes show the remark text unchanged, with a read-only detail
                    // button and no delete.
                    helper.setText(R.id.tv_title,"个人笔记");
                    helper.setText(R.id.tv_detail,"详情");
                    helper.getView(R.id.tv_delete).setVisibility(View.GONE);
                }
                // An empty remark clears the view, so a recycled row does not keep its earlier
                // description.
                if(!TextUtils.isEmpty(remark)) {
                    helper.setText(R.id.tv_visit_patient_description, remark);
                }else {
                    helper.setText(R.id.tv_visit_patient_description, "");
                }


                break;
            default:break;
        }
    }

    /**
     * 医生就诊建议处理
     */
    private String suggestionLabel(String value){
        // Maps the suggestion code "1", "2" or "3" to a fixed label. Any other value, including
        // null, returns null.
        if("1".equals(value)){
            return "建议线下";
        }else if("2".equals(value)){
            return "建议问诊";
        }else if("3".equals(value)){

            return "无建议";
        }
        return null;
    }
}
