/*
 * Plots a child's weight against age in months as one styled line data set, using chart fields and
 * drawing inherited from BaseGrowChartFragment. The constructor picks the chartType key from the
 * gender code and keeps the records. updateChart stores a new record list, rebuilds the data set
 * through initDatas and only then calls setChart, so the chart is always drawn from freshly built
 * points. Double-tap zoom follows whether any records are present.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.annotation.SuppressLint;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.demobean.UtilGrowAddBean;
import com.privodex.giraffe_patient.bean.demobean.UtilGrowListResBean;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.nathan.common.commonutils.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("ValidFragment")
public class UtilGrowWeightChartFragment extends BaseGrowChartFragment {

    private ArrayList<Entry> ourBabyDate = new ArrayList<>();
    private List<UtilGrowListResBean.GrowBean> growBeans;

    @SuppressLint("ValidFragment")
    public UtilGrowWeightChartFragment(String gender, List<UtilGrowListResBean.GrowBean> growBeans) {
        // Only the exact code "2" selects the girl chart type; any other value, including null,
        // falls to the boy variant.
        if ("2".equals(gender)) {
            chartType = "chartTypeWeightGirl";
        } else {
            chartType = "chartTypeWeightBoy";
        }
        this.growBeans = growBeans;
    }

    @Override
    public void updateChart(List<UtilGrowListResBean.GrowBean> growBeans) {
        this.growBeans = growBeans;
        initDatas();
        setChart();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public void initDatas() {

        // An empty list turns off double-tap zoom, and it is turned back on when records arrive
        // later.
        if (growBeans.size() == 0) {
            mChart.setDoubleTapToZoomEnabled(false);
        } else {
            mChart.setDoubleTapToZoomEnabled(true);
        }
        // Cleared first so repeated updateChart calls do not pile old points onto the new ones.
        ourBabyDate.clear();
        for (int i = 0; i < growBeans.size(); i++) {
            UtilGrowListResBean.GrowBean growBean = growBeans.get(i);
            String growBeanRecordDate = growBean.getRecordDate();
            String growBeanRecord = growBean.getRecord();
            // Each record keeps its measurements as a JSON string, parsed here into the add bean;
            // a weight that is not a number makes Float.parseFloat throw and stops the whole
            // rebuild.
            UtilGrowAddBean bean = new Gson().fromJson(growBeanRecord, UtilGrowAddBean.class);
            // The birthday is read from the child_sp preferences again for every record and parsed
            // as a date only, while the record date includes a time of day.
            Date dateByFormat = TimeUtil.getDateByFormat((String) SharedPrefsUtils.getValue(getActivity(), "child_sp", "childBirthday", ""), "yyyy-MM-dd");
            Date recordDate = TimeUtil.getDateByFormat(growBeanRecordDate, "yyyy-MM-dd HH:mm:ss");
            // age in months (31-day steps) at the record date; only the first 60 months are charted
            float dayNum = TimeUtil.getOffectDay(recordDate.getTime(), dateByFormat.getTime()) / 31f;
            // For example, 310 days gives 10.0, 1860 days gives exactly 60.0 and is kept, and 1861
            // days gives about 60.03 and is dropped.
            if (dayNum <= 60f) {
                // The raw record date string is attached as the entry's data, and points are added
                // in the list's order.
                ourBabyDate.add(new Entry(dayNum, Float.parseFloat(bean.getWeight()), growBeanRecordDate));
            }
        }

        // A new data set is created on every call and styled as a smoothed, filled line with a dot
        // at each record.
        ourSet = new LineDataSet(ourBabyDate, "babyData");
        ourSet.setColor(getResources().getColor(R.color.main_color));
        ourSet.setLineWidth(1.5f);
        ourSet.setDrawFilled(true);
        ourSet.setFillColor(getResources().getColor(R.color.chart_line_blue));
        ourSet.setHighLightColor(getResources().getColor(R.color.main_color));
        ourSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        ourSet.setCubicIntensity(.2f);
        ourSet.setDrawCircles(true);
        ourSet.setCircleRadius(3f);
        ourSet.setCircleColor(getResources().getColor(R.color.main_color));
    }
}
