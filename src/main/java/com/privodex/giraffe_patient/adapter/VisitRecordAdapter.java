/*
 * Shows visit records, all as view type 2 rows cast to TimeLineVisitBean. bindVisitRecord shows
 * the start and end sections when their times are present, and the remark section whenever a
 * remark exists. Each time is split into a "yyyy/MM/dd" date label and an "HH:mm" clock label. The
 * message button is registered as a child click for the host, and suggestionLabel maps the
 * doctor's suggestion code the same way ReferralTimeLineAdapter does.
 */
package com.privodex.giraffe_patient.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.BaseTimeLineBean;
import com.privodex.giraffe_patient.bean.TimeLineVisitBean;
import com.nathan.common.commonutils.TimeUtil;

import java.util.Date;
import java.util.List;

public class VisitRecordAdapter extends BaseMultiItemQuickAdapter<BaseTimeLineBean,BaseViewHolder> {
    public VisitRecordAdapter(List data) {
        super(data);
        // Only type 2 is mapped. Rows of any other type reach the default branch and are left
        // unbound.
        addItemType(2,R.layout.item_time_line_visit_visit_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseTimeLineBean item) {
        bindVisitRecord(helper,item);
    }

    protected void bindVisitRecord(BaseViewHolder helper, BaseTimeLineBean item) {
        switch (helper.getItemViewType()){
            case 2:
                //为消息按钮添加子控件监听
                helper.addOnClickListener(R.id.tv_msg);
                // Start and end are read once for the emptiness checks. The formatting calls read
                // the getters again.
                TimeLineVisitBean timeLineVisitBean = (TimeLineVisitBean) item;
                //判断就诊开始状态
                String startTime = timeLineVisitBean.getStartTime();
                //判断就诊结束
                String endTime = timeLineVisitBean.getEndTime();
                //就诊开始
                if(!TextUtils.isEmpty(startTime)){
                    //有开始时间
                    helper.getView(R.id.ll_visit_start).setVisibility(View.VISIBLE);
                    // The start section is formatted into a date, a clock and the full original
                    // string.
                    Date visitStartDate = TimeUtil.getDateByFormat(timeLineVisitBean.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                    helper.setText(R.id.tv_visit_start_date,TimeUtil.getStringByFormat(visitStartDate,"yyyy/MM/dd"))
                            .setText(R.id.tv_visit_start_time,TimeUtil.getStringByFormat(visitStartDate,"HH:mm"))
                            .setText(R.id.tv_visit_start,timeLineVisitBean.getStartTime());
                }else {
                    //无开始时间
                    helper.getView(R.id.ll_visit_start).setVisibility(View.GONE);
                }
                //就诊结束
                if(!TextUtils.isEmpty(endTime)){
                    //有就诊结束界面
                    helper.getView(R.id.ll_visit_end).setVisibility(View.VISIBLE);
                    // The end section is formatted the same way from getEndTime.
                    Date visitEndDate = TimeUtil.getDateByFormat(timeLineVisitBean.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                    helper.setText(R.id.tv_visit_end_date,TimeUtil.getStringByFormat(visitEndDate,"yyyy/MM/dd"))
                            .setText(R.id.tv_visit_end_time,TimeUtil.getStringByFormat(visitEndDate,"HH:mm"))
                            .setText(R.id.tv_visit_end,timeLineVisitBean.getEndTime());
                }else {
                    //无就诊结束界面
                    helper.getView(R.id.ll_visit_end).setVisibility(View.GONE);
                }
                //是否有诊后记录
                if(TextUtils.isEmpty(timeLineVisitBean.getRemark())){
                    //无诊后记录
                    helper.getView(R.id.ll_visit_remark).setVisibility(View.GONE);
                }else {
                    //有诊后记录
                    helper.getView(R.id.ll_visit_remark).setVisibility(View.VISIBLE);
                    //诊后记录时间 即就诊结束时间  但是就诊结束时间可能为null 这里进行判断
                    if(!TextUtils.isEmpty(endTime)) {
                        // The remark's date and clock come from the end time, since the remark has
                        // no time of its own.
                        Date visitRemarkDate = TimeUtil.getDateByFormat(timeLineVisitBean.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                        helper.setText(R.id.tv_visit_remark_date, TimeUtil.getStringByFormat(visitRemarkDate, "yyyy/MM/dd"))
                                .setText(R.id.tv_visit_remark_time, TimeUtil.getStringByFormat(visitRemarkDate, "HH:mm"));
                    } else {
                        // Without an end time the labels are cleared, so a recycled row does not
                        // show a date from another visit.
                        helper.setText(R.id.tv_visit_remark_date, "")
                                .setText(R.id.tv_visit_remark_time, "");
                    }
                    // The remark and suggestion are set whether or not an end time exists. Without
                    // one, the remark date and time views are cleared.
                    // ReferralTimeLineAdapter hides the remark row in that case instead.
                    helper.setText(R.id.tv_visit_doctor_remark,timeLineVisitBean.getRemark())
                            .setText(R.id.tv_visit_doctor_suggest,suggestionLabel(timeLineVisitBean.getDoctorSuggest()));

                }
                break;
            default:break;
        }
    }

    /**
     * Maps the suggestion code "1", "2" or "3" to a fixed label. Any other value, including null,
     * returns null.
     */
    private String suggestionLabel(String value){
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
