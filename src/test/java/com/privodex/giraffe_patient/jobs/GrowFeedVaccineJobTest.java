/*
 * Exercises the child tools reached from the home tab: growth records and their chart, feeding,
 * stool and sleep entries, and the vaccine schedule. Each flow fills a form and saves through
 * save, which expects a toast and a closing screen. It then reads the stored record from the
 * server lists growups, feeds or vaccines and reopens the list screen to check what it shows. The
 * feeding test depends on order, because the sleep screen is saved once to start a nap and again
 * to end it. The vaccine test waits a second between taps.
 */
package com.privodex.giraffe_patient.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.privodex.giraffe_patient.JobTestSupport;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.ui.activity.UtilFeedListActivity;
import com.privodex.giraffe_patient.ui.activity.UtilFeedMilkAddActivity;
import com.privodex.giraffe_patient.ui.activity.UtilFeedMilkListActivity;
import com.privodex.giraffe_patient.ui.activity.UtilFeedStoolListActivity;
import com.privodex.giraffe_patient.ui.activity.UtilFeedSleepAddActivity;
import com.privodex.giraffe_patient.ui.activity.UtilFeedSleepListActivity;
import com.privodex.giraffe_patient.ui.activity.UtilFeedStoolAddActivity;
import com.privodex.giraffe_patient.ui.activity.UtilGrowActivity;
import com.privodex.giraffe_patient.ui.activity.UtilGrowAddActivity;
import com.privodex.giraffe_patient.ui.activity.UtilGrowEditActivity;
import com.privodex.giraffe_patient.ui.activity.UtilVaccineListActivity;
import com.wx.wheelview.widget.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Growth records and charts; feeding, stool and sleep; vaccines. */
public class GrowFeedVaccineJobTest extends JobTestSupport {

    /**
     * Clicks the save control, then expects the given toast and expects the screen to be
     * finishing.
     */
    private static void save(Activity a, int id, String toast) {
        click(a, id);
        assertEquals(toast, toast());
        assertTrue(a.isFinishing());
    }

    /**
     * Gets the data set at index set from the chart; in the growth tests, sets 0 and 1 are
     * reference curves and set 2 holds the child's points.
     */
    private static LineDataSet chartSet(Activity grow, int set) {
        return (LineDataSet) ((LineChart) grow.findViewById(R.id.chart)).getLineData().getDataSets().get(set);
    }

    @Test
    public void growthIsAddedChartedAgainstTheReferenceCurvesEditedAndDeleted() {
        signIn();
        UtilGrowActivity grow = fromHomeTab(R.id.home_tab_child, R.id.ll_util_grow, UtilGrowActivity.class);
        shadowOf(grow).clickMenuItem(R.id.add);
        UtilGrowAddActivity add = next(UtilGrowAddActivity.class);
        type(add, R.id.et_grow_add_height, "85.5");
        type(add, R.id.et_grow_add_weight, "12.1");
        type(add, R.id.et_grow_add_headsize, "47");
        click(add, R.id.ll_grow_add_date);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) ((ViewGroup) picker.findViewById(R.id.timepicker)).getChildAt(0)).setValue(2021);
        picker.findViewById(R.id.tv_confirm).performClick();
        // The expected date takes the chosen year plus the rest of the shown text, so it matches
        // whatever month and day the picker kept.
        String date = "2021" + ((android.widget.TextView) add.findViewById(R.id.tv_grow_add_date)).getText().toString().substring(4);
        save(add, R.id.tv_save, "添加成功");
        Map<String, Object> row = server.list("growups").get(0);
        // All three measures are stored as strings inside a JSON record, and the date gets a
        // midnight time.
        assertEquals("{\"height\":\"85.5\",\"weight\":\"12.1\",\"headSize\":\"47\"}", row.get("record"));
        assertEquals(date + " 00:00:00", row.get("recordDate"));

        grow = open(UtilGrowActivity.class);
        assertTrue(texts(grow).containsAll(Arrays.asList(date, "身高 85.5cm", "体重 12.1kg", "头围 47cm")));
        // the height chart: the boys' reference curves from the assets, and the child's point at its age in months
        assertEquals(46.1f, chartSet(grow, 0).getValues().get(0).getY(), 0f);
        assertEquals("heightBoyTop", chartSet(grow, 1).getLabel());
        Entry baby = chartSet(grow, 2).getValues().get(0);
        assertEquals(85.5f, baby.getY(), 0f);
        // The child's point has the record's height as y and an x strictly between 22 and 23.
        assertTrue(baby.getX() > 22 && baby.getX() < 23);

        // Tapping a row opens the edit screen for that record; the only record is row 0.
        tapRow((RecyclerView) grow.findViewById(R.id.rv_grows), 0);
        UtilGrowEditActivity edit = next(UtilGrowEditActivity.class);
        type(edit, R.id.et_grow_edit_weight, "12.6");
        save(edit, R.id.tv_save, "修改成功");
        // The edit updates the record in place: it is still entry 0, and only the weight changed.
        assertEquals("{\"height\":\"85.5\",\"weight\":\"12.6\",\"headSize\":\"47\"}", server.list("growups").get(0).get("record"));

        // The list is reopened so the row carries the edited record before it is deleted.
        tapRow((RecyclerView) open(UtilGrowActivity.class).findViewById(R.id.rv_grows), 0);
        edit = next(UtilGrowEditActivity.class);
        click(edit, R.id.tv_del);
        // tv_right in the latest dialog confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        settle();
        assertEquals("删除成功", toast());
        assertTrue(server.list("growups").isEmpty());
    }

    @Test
    public void growthFieldsAreRequiredAndRecordsPastSixtyMonthsStayOffTheChart() {
        signIn();
        UtilGrowAddActivity add = open(UtilGrowAddActivity.class);
        // Fields are checked in the order height, weight, head size, and each save names the first
        // one still empty.
        click(add, R.id.tv_save);
        assertEquals("请填写身高信息", toast());
        type(add, R.id.et_grow_add_height, "120");
        click(add, R.id.tv_save);
        assertEquals("请填写体重信息", toast());
        type(add, R.id.et_grow_add_weight, "22");
        click(add, R.id.tv_save);
        assertEquals("请填写头围信息", toast());
        type(add, R.id.et_grow_add_headsize, "50");
        save(add, R.id.tv_save, "添加成功");

        // the child is past 60 months today: the record is listed but not charted
        UtilGrowActivity grow = open(UtilGrowActivity.class);
        assertTrue(texts(grow).contains("身高 120cm"));
        // Set 2 stays empty for a record past sixty months, even though the list shows it.
        assertTrue(chartSet(grow, 2).getValues().isEmpty());
    }

    @Test
    public void feedingStoolAndSleepAreRecordedAndTheBabyWakesUp() {
        signIn();
        UtilFeedListActivity list = fromHomeTab(R.id.home_tab_child, R.id.ll_util_feed, UtilFeedListActivity.class);
        click(list, R.id.ll_feed_milk);
        UtilFeedMilkAddActivity milk = next(UtilFeedMilkAddActivity.class);
        // tv_feed_with_milk picks bottle feeding, stored as feedType 1.
        click(milk, R.id.tv_feed_with_milk);
        View ruler = milk.findViewById(R.id.heightView);
        // All three touch events share one timestamp; the drag from x 200 to 100 moves the ruler
        // to the 240 the record must hold.
        long t = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 10, 0));
        save(milk, R.id.tv_save, "提交成功");
        // Milk, stool and sleep all land in feeds, so server.find picks each entry by _type.
        assertEquals("{\"feedType\":\"1\",\"feedValue\":\"240\"}", server.find("feeds", "_type", "feed").get("record"));

        click(list, R.id.ll_stool);
        UtilFeedStoolAddActivity stool = next(UtilFeedStoolAddActivity.class);
        ((ViewPager) stool.findViewById(R.id.overlap_pager)).setCurrentItem(4);
        save(stool, R.id.tv_save, "提交成功");
        assertEquals("{\"stoolType\":\"4\",\"stoolValue\":\"稀\"}", server.find("feeds", "_type", "smelly").get("record"));

        click(list, R.id.ll_sleep);
        UtilFeedSleepAddActivity sleep = next(UtilFeedSleepAddActivity.class);
        // With no open nap, the screen offers to start one.
        assertTrue(texts(sleep).contains("宝宝睡了"));
        ((WheelView<?>) sleep.findViewById(R.id.wv_hour)).setSelection(8);
        settle();
        save(sleep, R.id.tv_save, "提交成功");
        Map<String, Object> nap = server.find("feeds", "_type", "sleep");
        assertTrue(nap.get("recordDate").toString().contains(" 08:"));

        list = open(UtilFeedListActivity.class);
        // Once a nap is started, the list offers to end it.
        assertTrue(texts(list).toString(), texts(list).containsAll(Arrays.asList("奶瓶 ", "240ml", "稀", "宝宝醒了")));
        click(list, R.id.ll_sleep);
        sleep = next(UtilFeedSleepAddActivity.class);
        // Opening the sleep screen again now ends the nap, and hour 10 becomes its endTime.
        assertTrue(texts(sleep).contains("宝宝醒了"));
        ((WheelView<?>) sleep.findViewById(R.id.wv_hour)).setSelection(10);
        settle();
        save(sleep, R.id.tv_save, "提交成功");
        assertTrue(server.find("feeds", "_type", "sleep").get("endTime").toString().contains(" 10:"));

        list = open(UtilFeedListActivity.class);
        // The minutes are untouched at both ends, so 10 minus 8 gives 2 hours 0 minutes.
        assertTrue(texts(list).containsAll(Arrays.asList("宝宝睡了2小时0分钟", "宝宝睡了")));
        RecyclerView rows = list.findViewById(R.id.rv_feed_list);
        // Rows 0, 1 and 2 open the milk, stool and sleep lists, in that order.
        tapRow(rows, 0);
        assertTrue(texts(next(UtilFeedMilkListActivity.class)).containsAll(Arrays.asList("奶瓶 ", "240ml")));
        tapRow(rows, 1);
        assertTrue(texts(next(UtilFeedStoolListActivity.class)).contains("稀"));
        tapRow(rows, 2);
        UtilFeedSleepListActivity sleeps = next(UtilFeedSleepListActivity.class);
        assertTrue(texts(sleeps).toString(), texts(sleeps).contains("2小时0分钟"));
    }

    @Test
    public void vaccinesAreGroupedByDueDateAndTappingTogglesDoneOncePerSecond() throws InterruptedException {
        signIn();
        UtilVaccineListActivity vaccines = fromHomeTab(R.id.home_tab_child, R.id.ll_util_vaccine, UtilVaccineListActivity.class);
        ExpandableListView list = vaccines.findViewById(R.id.el_util_vaccine);
        // The schedule is split into five due-date groups.
        assertEquals(5, list.getExpandableListAdapter().getGroupCount());
        assertTrue(texts(vaccines).containsAll(Arrays.asList("出生当日", "2020-01-15", "乙肝疫苗", "卡介苗", "疫苗日期", "2020-02-15")));
        // The status icon tapped is in the second visible child view of the list.
        View status = list.getChildAt(1).findViewById(R.id.iv_status);
        status.performClick();
        // A second tap right away is refused with the repeat-click toast, so only one vaccine
        // record, id 1, is written.
        status.performClick();
        assertEquals("请不要重复点击", toast());
        settle();
        assertEquals(1, server.list("vaccines").size());
        assertEquals("1", server.list("vaccines").get(0).get("id"));
        // After a second the guard lets the next tap through, which toggles the vaccine back and
        // removes its record.
        Thread.sleep(1000);
        list.getChildAt(1).findViewById(R.id.iv_status).performClick();
        settle();
        assertTrue(server.list("vaccines").isEmpty());
    }
}
