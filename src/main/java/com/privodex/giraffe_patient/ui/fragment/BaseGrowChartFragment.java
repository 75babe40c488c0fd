/*
 * Draws a growth line chart from two reference curves, read from asset files, and a series of the
 * child's records that the subclass supplies, then shows the value, date and day count of a tapped
 * point. initView styles the chart and then calls four steps in fixed order: initChartBaseLine
 * picks the asset pair by chartType, the subclass's initDatas builds ourSet, setData styles the
 * two reference sets, and setChart combines all three and redraws. chartType must hold one of the
 * six constants before initView runs, because both the asset choice and the unit label depend on
 * it.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.app.AppApplication;
import com.privodex.giraffe_patient.bean.demobean.UtilGrowListResBean;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.FileUtils;
import com.nathan.common.base.BaseFragment;
import com.nathan.common.commonutils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 基于生长曲线父类
 */

public abstract class BaseGrowChartFragment extends BaseFragment implements OnChartValueSelectedListener{

    @Bind(R.id.chart)
    LineChart mChart;
    @Bind(R.id.tv_y)
    TextView tvY;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_day)
    TextView tvDay;

    /**
     * bottomSet and topSet are the lower and upper reference curves from assets; ourSet is left to
     * initDatas and is added last in setChart, so it draws above the two filled curves.
     */
    protected LineDataSet topSet;
    protected LineDataSet bottomSet;
    protected LineDataSet ourSet;

    /**
     * Valid values for chartType: each one picks a pair of asset files in initChartBaseLine and a
     * unit in onValueSelected, which is cm for height and head and kg for weight.
     */
    public static final String CHART_TYPE_HEIGHT_BOY = "chartTypeHeightBoy";
    public static final String CHART_TYPE_HEIGHT_GIRL = "chartTypeHeightGirl";
    public static final String CHART_TYPE_WEIGHT_BOY = "chartTypeWeightBoy";
    public static final String CHART_TYPE_WEIGHT_GIRL = "chartTypeWeightGirl";
    public static final String CHART_TYPE_HEAD_BOY = "chartTypeHeadBoy";
    public static final String CHART_TYPE_HEAD_GIRL = "chartTypeHeadGirl";
    /**
     * Read by initChartBaseLine and onValueSelected; any other value assigns no reference sets and
     * leaves the value label unchanged.
     */
    protected String chartType;

    @Override
    public void initPresenter() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.util_grow_chart;
    }

    @Override
    protected void initView() {
        mChart.setBackgroundColor(Color.WHITE);
        // This grid background colour stays visible only between the two reference curves, because
        // setData fills the areas outside them with white.
        mChart.setGridBackgroundColor(getResources().getColor(R.color.chart_fill_color));
        mChart.setDrawGridBackground(true);
        mChart.setPinchZoom(false);
        mChart.getLegend().setEnabled(false);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.main_color));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);

        YAxis axisLeft = mChart.getAxisLeft();
        // The left axis is hidden but still in use: both reference sets depend on it, and its
        // minimum and maximum give the fill limits in setData.
        axisLeft.setEnabled(false);
        axisLeft.setDrawGridLines(false);

        YAxis axisRight = mChart.getAxisRight();
        axisRight.setEnabled(false);
        mChart.getDescription().setEnabled(false);
        mChart.getDescription().setText("年龄(月)");
        mChart.setOnChartValueSelectedListener(this);

        // The order matters: setData styles the sets that initChartBaseLine creates, and setChart
        // adds the ourSet that initDatas must have assigned.
        initChartBaseLine();
        initDatas();
        setData();
        setChart();
    }

    /**
     * Order bottom, top, ours sets the drawing order, so the white fills cannot cover the child's
     * series; drawValues is turned off so no numbers are printed at the points.
     */
    protected void setChart(){
        ArrayList<ILineDataSet> lineDatas = new ArrayList<>();
        lineDatas.add(bottomSet);
        lineDatas.add(topSet);
        lineDatas.add(ourSet);
        LineData lineData = new LineData(lineDatas);
        lineData.setDrawValues(false);
        mChart.setData(lineData);
        mChart.invalidate();
    }

    /**
     * Subclasses must assign ourSet here; this runs after the reference curves are loaded and
     * before setChart uses ourSet.
     */
    public abstract void initDatas();

    /**
     * Subclasses refresh their own series from a list of GrowBean records here.
     */
    public abstract void updateChart(List<UtilGrowListResBean.GrowBean> growBeanList);

    /**
     * The lower curve is filled white down to the axis minimum and the upper curve white up to the
     * axis maximum, so only the band between them shows the grid background colour.
     */
    private void setData() {
        bottomSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        bottomSet.setColor(getResources().getColor(R.color.chart_line_color));
        bottomSet.setDrawCircles(false);
        bottomSet.setLineWidth(1.5f);
        bottomSet.setCircleRadius(3f);
        bottomSet.setFillAlpha(255);
        bottomSet.setDrawFilled(true);
        bottomSet.setFillColor(Color.WHITE);
        bottomSet.setHighLightColor(getResources().getColor(R.color.main_color));
        bottomSet.setDrawCircleHole(false);
        // Uses the axis minimum at draw time, so the white fill follows any change to the axis
        // range.
        bottomSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return mChart.getAxisLeft().getAxisMinimum();
            }
        });

        topSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        topSet.setColor(getResources().getColor(R.color.chart_line_color));
        topSet.setDrawCircles(false);
        topSet.setLineWidth(1.5f);
        topSet.setCircleRadius(3f);
        topSet.setFillAlpha(255);
        topSet.setDrawFilled(true);
        topSet.setFillColor(Color.WHITE);
        topSet.setDrawCircleHole(false);
        topSet.setHighLightColor(getResources().getColor(R.color.main_color));
        // Fills from the upper curve up to the axis maximum, which hides the background above the
        // band.
        topSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return mChart.getAxisLeft().getAxisMaximum();
            }
        });
    }

    protected void initChartBaseLine(){
        if (CHART_TYPE_HEIGHT_BOY.equals(chartType)){
            // Each branch loads a Bottom and a Top file named after the type; the label passed to
            // each set is that file name without .txt.
            bottomSet = new LineDataSet(FileUtils.loadEntriesFromAssets(getActivity().getAssets(), "heightBoyBottom.txt"), "heightBoyBottom");
            topSet = new LineDataSet(FileUtils.loadEntriesFromAssets(getActivity().getAssets(), "heightBoyTop.txt"), "heightBoyTop");
        }else if (CHART_TYPE_HEIGHT_GIRL.equals(chartType)){
            bottomSet = new LineDataSet(FileUtils.loadEntriesFromAssets(getActivity().getAssets(), "heightGirlBottom.txt"), "heightGirlBottom");
            topSet = new LineDataSet(FileUtils.loadEntriesFromAssets(getActivity().getAssets(), "heightGirlTop.txt"), "heightGirlTop");
        }else if (CHART_TYPE_WEIGHT_BOY.equals(chartType)){
            bottomSet = new LineDataSet(FileUtils.loadEntriesFromAssets(getActivity().getAssets(), "weightBoyBottom.txt"), "weightBoyBottom");
            topSet = new LineDataSet(FileUtils.loadEntriesFromAssets(getActivity().getAssets(), "weightBoyTop.txt"), "weightBoyTop");
        }else if (CHART_TYPE_WEIGHT_GIRL.equals(chartType)){
            bottomSet = new LineDataSet(FileUtils.loadEntriesFromAssets(getActivity().getAssets(), "weightGirlBottom.txt"), "weightGirlBottom");
            topSet = new LineDataSet(FileUtils.loadEntriesFromAssets(getActivity().getAssets(), "weightGirlTop.txt"), "weightGirlTop");
        }else if (CHART_TYPE_HEAD_BOY.equals(chartType)){
            bottomSet = new LineDataSet(FileUtils.loadEntriesFromAssets(getActivity().getAssets(), "headBoyBottom.txt"), "headBoyBottom");
            topSet = new LineDataSet(FileUtils.loadEntriesFromAssets(getActivity().getAssets(), "headBoyTop.txt"), "headBoyTop");
        }else if (CHART_TYPE_HEAD_GIRL.equals(chartType)){
            bottomSet = new LineDataSet(FileUtils.loadEntriesFromAssets(getActivity().getAssets(), "headGirlBottom.txt"), "headGirlBottom");
            topSet = new LineDataSet(FileUtils.loadEntriesFromAssets(getActivity().getAssets(), "headGirlTop.txt"), "headGirlTop");
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        e.getX();
        // The entry's data is expected to be a date string of the form yyyy-MM-dd HH:mm:ss; an
        // entry with no date, null or empty, hides both date labels.
        float y = e.getY();
        String date = (String)e.getData();
        if (CHART_TYPE_HEIGHT_BOY.equals(chartType)){
            tvY.setText(y+"cm");
        }else if (CHART_TYPE_HEIGHT_GIRL.equals(chartType)){
            tvY.setText(y+"cm");
        }else if (CHART_TYPE_WEIGHT_BOY.equals(chartType)){
            tvY.setText(y+"kg");
        }else if (CHART_TYPE_WEIGHT_GIRL.equals(chartType)){
            tvY.setText(y+"kg");
        }else if (CHART_TYPE_HEAD_BOY.equals(chartType)){
            tvY.setText(y+"cm");
        }else if (CHART_TYPE_HEAD_GIRL.equals(chartType)){
            tvY.setText(y+"cm");
        }
        if (TextUtils.isEmpty(date)){
            tvDay.setVisibility(View.GONE);
            tvDate.setVisibility(View.GONE);
        }else {
            tvDay.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.VISIBLE);
            // Keeps the text before the first space, which is the yyyy-MM-dd part of the record
            // time.
            tvDate.setText(date.split(" ")[0]);
            // The record time and the child birthday are both turned into millisecond values with
            // getTime(); the birthday comes from prefs file child_sp, key childBirthday, in
            // yyyy-MM-dd form. TimeUtil.getOffectDay turns the two values into a number N, which
            // is shown as 第N天.
            int offectDay = TimeUtil.getOffectDay(TimeUtil.getDateByFormat(date,"yyyy-MM-dd HH:mm:ss").getTime(),
                    TimeUtil.getDateByFormat((String) SharedPrefsUtils.getValue(AppApplication.getContext(), "child_sp", "childBirthday", ""), "yyyy-MM-dd").getTime());
            tvDay.setText("第"+ offectDay+"天");
        }
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void setListener() {

    }
}
