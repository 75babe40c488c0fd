/*
 * Binds the visit entries of a multi-type timeline list built on BaseQuickAdapter. Each item is
 * cast to BaseTimeLineBean, and only rows of the visit type are filled. The start, end and doctor
 * remark blocks are each shown or hidden depending on whether their strings are empty. The
 * constructor passes null to the library as the starting data.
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

public class VisitTimeLineAdapter extends BaseMultiItemQuickAdapter {


    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        bindVisitItem(helper, (BaseTimeLineBean) item);

    }

    protected void bindVisitItem(BaseViewHolder helper, BaseTimeLineBean bean) {
        // view type 2 is the visit item
        if (helper.getItemViewType() == BaseTimeLineBean.TIME_LINE_TYPE_VISIT) {

            // Registers tv_msg with the library's child-click callback, so taps on it go to
            // whoever set that listener rather than being handled here.
            helper.addOnClickListener(R.id.tv_msg);

            TimeLineVisitBean visitBean = (TimeLineVisitBean) bean;
            String startTime = visitBean.getStartTime();
            String endTime = visitBean.getEndTime();

            if (!TextUtils.isEmpty(startTime)) {
                helper.getView(R.id.ll_visit_start).setVisibility(View.VISIBLE);
                // The stored time is parsed with the full date-time pattern and shown as two
                // parts: a slash-separated date and an hour:minute time, so 14:05:30 shows as
                // 14:05. tv_visit_start gets the raw string unchanged.
                Date startDate = TimeUtil.getDateByFormat(visitBean.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                helper.setText(R.id.tv_visit_start_date, TimeUtil.getStringByFormat(startDate, "yyyy/MM/dd"))
                        .setText(R.id.tv_visit_start_time, TimeUtil.getStringByFormat(startDate, "HH:mm"))
                        .setText(R.id.tv_visit_start, visitBean.getStartTime());
            } else {
                helper.getView(R.id.ll_visit_start).setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(endTime)) {
                helper.getView(R.id.ll_visit_end).setVisibility(View.VISIBLE);
                Date endDate = TimeUtil.getDateByFormat(visitBean.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                helper.setText(R.id.tv_visit_end_date, TimeUtil.getStringByFormat(endDate, "yyyy/MM/dd"))
                        .setText(R.id.tv_visit_end_time, TimeUtil.getStringByFormat(endDate, "HH:mm"))
                        .setText(R.id.tv_visit_end, visitBean.getEndTime());
            } else {
                helper.getView(R.id.ll_visit_end).setVisibility(View.GONE);
            }

            // The remark block is hidden whenever there is no remark, even when start or end times
            // exist.
            if (TextUtils.isEmpty(visitBean.getRemark())) {
                helper.getView(R.id.ll_visit_remark).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ll_visit_remark).setVisibility(View.VISIBLE);
                // The remark's date and time are taken from the end time. With no end time, these
                // two views are cleared.
                if (!TextUtils.isEmpty(endTime)) {
                    Date remarkTime = TimeUtil.getDateByFormat(visitBean.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                    helper.setText(R.id.tv_visit_remark_date, TimeUtil.getStringByFormat(remarkTime, "yyyy/MM/dd"))
                            .setText(R.id.tv_visit_remark_time, TimeUtil.getStringByFormat(remarkTime, "HH:mm"));
                } else {
                    helper.setText(R.id.tv_visit_remark_date, "")
                            .setText(R.id.tv_visit_remark_time, "");
                }
                // getSuggestionText turns the suggestion code into its label.
                helper.setText(R.id.tv_visit_doctor_remark, visitBean.getRemark())
                        .setText(R.id.tv_visit_doctor_suggest, getSuggestionText(visitBean.getDoctorSuggest()));

            }
        }
    }

    /**
     * Maps code "1" to a label suggesting an in-person visit, "2" to a label suggesting a
     * consultation and "3" to a no-suggestion label. Any other value, including null, gives null.
     */
    private String getSuggestionText(String doctorSuggest) {
        if ("1".equals(doctorSuggest)) {
            return "建议线下";
        } else if ("2".equals(doctorSuggest)) {
            return "建议问诊";
        } else if ("3".equals(doctorSuggest)) {
            return "无建议";
        }
        return null;
    }

    /**
     * Protected, so only this package or a subclass can create it. Null is passed as the starting
     * data.
     */
    protected VisitTimeLineAdapter() {
        super(null);
    }
}
