/*
 * Walks the home screen's expert tab through the position it reads from system properties. It
 * covers the nearby centre and its specialties, doctor search and profiles, a place picked in
 * another city, a failed or distant fix, and the advert and centre detail screens. here sets the
 * giraffe.location properties that stand for the device position, and expertTab rebuilds
 * MainActivity so the tab reads them afresh. leave destroys the activity and clears the properties
 * after each test, so no position carries into the next one. Choices the app keeps in shared
 * preferences are read back with prefs to check they persist.
 */
package com.privodex.giraffe_patient.jobs;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.privodex.giraffe_patient.JobTestSupport;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.ui.activity.AdvertSpecialActivity;
import com.privodex.giraffe_patient.ui.activity.DoctorProfileActivityNew;
import com.privodex.giraffe_patient.ui.activity.HospitalDetailActivity;
import com.privodex.giraffe_patient.ui.activity.LocationActivityNew;
import com.privodex.giraffe_patient.ui.activity.SearchDoctorActivity;
import com.privodex.giraffe_patient.ui.fragment.HomeExpertFragment;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.roughike.bottombar.BottomBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The expert tab finds the centre for the parent's place, its doctors by specialty, search and profiles. */
public class FindDoctorJobTest extends JobTestSupport {
    /**
     * Text the centre name field shows when the position lies outside every centre.
     */
    private static final String NONE_NEARBY = "附近暂无可提供服务的卫生服务中心";

    /**
     * Held between calls so expertTab and leave can take down the current home screen before
     * another is built or the test ends.
     */
    private ActivityController<MainActivity> home;

    @After
    public void leave() {
        if (home != null) home.pause().stop().destroy();
        // All three keys are cleared, because here with a null latitude clears only the latitude.
        for (String k : asList("lat", "lng", "city")) System.clearProperty("giraffe.location." + k);
    }

    /** Where the device's location service puts the phone (null: it cannot locate). */
    private static void here(String lat, String lng, String city) {
        // A null latitude alone marks "no fix"; longitude and city are left as they are.
        if (lat == null) {
            System.clearProperty("giraffe.location.lat");
            return;
        }
        System.setProperty("giraffe.location.lat", lat);
        System.setProperty("giraffe.location.lng", lng);
        System.setProperty("giraffe.location.city", city);
    }

    /** Opens the home screen and its expert tab; gives the tab's view. */
    private View expertTab() {
        // Only one home activity is kept alive: the earlier one is paused, stopped and destroyed
        // first.
        if (home != null) home.pause().stop().destroy();
        // setup takes the activity through create, start and resume, so the tab reads the position
        // set by here.
        home = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        ((BottomBar) home.get().findViewById(R.id.bottomBar)).findViewById(R.id.home_tab_expert).performClick();
        settle();
        return tabView(home.get(), HomeExpertFragment.class);
    }

    /** Taps the row showing that text (or the row's view with that id). */
    private static void tapRow(RecyclerView rows, String text, int id) {
        // Measuring and laying out at 1080 by 20000 pixels gives every row a place, so rowShowing
        // can find rows a normal screen would leave out.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 20000);
        View row = rowShowing(rows, text);
        (id == 0 ? row : row.findViewById(id)).performClick();
        settle();
    }

    @Test
    public void nearbyCentreThenDoctorsOfTheChosenSpecialtyThenSearchAndProfile() {
        here("39.910", "116.400", "北京市");
        signIn();
        View tab = expertTab();
        // At 39.910, 116.400 the tab shows the nearby centre's name, address, phone and hours.
        assertTrue(texts(tab).containsAll(asList("阳光社区卫生服务中心", "阳光路88号", "010-80000011", "周一至周日 08:00-21:00")));

        ListView specialties = tab.findViewById(R.id.list_unit_expert_choose);
        assertEquals(3, specialties.getCount());
        // Entering with no specialty picked is refused with a toast.
        click(tab, R.id.text_unit_choose_enter);
        assertEquals("您尚未选择专科专病", toast());
        specialties.performItemClick(null, 0, 0);
        click(tab, R.id.text_unit_choose_enter);
        assertEquals("儿童哮喘", text(tab, R.id.tv_special_name));
        // The chosen specialty is also kept under tag_special in common_sp, and the second
        // expertTab below relies on that.
        assertTrue(prefs("common_sp").getString("tag_special", "").contains("儿童哮喘"));
        ExpandableListView groups = tab.findViewById(R.id.elv_expend_group);
        groups.expandGroup(0);
        settle();
        List<String> shown = texts(groups);
        assertTrue(shown.toString(), shown.containsAll(asList("儿童哮喘专家团队", "王安")));
        // Only doctors of the chosen specialty appear under the expanded group.
        assertFalse(shown.toString(), shown.contains("李宁"));

        click(tab, R.id.iv_search);
        SearchDoctorActivity search = next(SearchDoctorActivity.class);
        RecyclerView doctors = search.findViewById(R.id.rv_doctor_list);
        assertEquals(3, doctors.getAdapter().getItemCount());
        // The search over three doctors narrows to the one whose name matches the typed text.
        type(search, R.id.edit_search, "李");
        click(search, R.id.tv_search);
        assertEquals(1, doctors.getAdapter().getItemCount());
        tapRow(doctors, "李宁", R.id.cl_item);
        DoctorProfileActivityNew profile = next(DoctorProfileActivityNew.class);
        assertTrue(texts(profile).containsAll(asList("李宁", "副主任医师", "阳光社区卫生服务中心", "擅长儿童过敏性疾病的诊断与脱敏治疗。")));

        // With the specialty already stored, a fresh home screen hides the choose panel and still
        // shows that specialty.
        tab = expertTab();
        assertEquals(View.GONE, tab.findViewById(R.id.cl_choose_unit_expert).getVisibility());
        assertEquals("儿童哮喘", text(tab, R.id.tv_special_name));
    }

    @Test
    public void aPlacePickedInAnotherCityBringsItsCentreAndItsDoctors() {
        here("39.910", "116.400", "北京市");
        signIn();
        View tab = expertTab();
        click(tab, R.id.tv_hospital_name);
        LocationActivityNew picker = next(LocationActivityNew.class);
        // The picker starts on the city taken from the location properties.
        assertEquals("北京市", text(picker.getWindow().getDecorView(), R.id.tv_city));

        click(picker, R.id.ll_city);
        RecyclerView cities = picker.findViewById(R.id.rv_list);
        cities.measure(0, 0);
        cities.layout(0, 0, 1080, 20000);
        // The city list is alphabetical with a letter header before each group, checked over its
        // first eight rows.
        assertEquals(asList("A", "鞍山市", "B", "保定市", "宝鸡市", "包头市", "北京市", "C"), texts(cities).subList(0, 8));
        tapRow(cities, "上海市", 0);
        assertEquals("上海市", text(picker.getWindow().getDecorView(), R.id.tv_city));

        click(picker, R.id.tv_search);
        type(picker, R.id.et_search, "阳光");
        settle();
        // A query with no match gives a toast instead of rows.
        assertEquals("没有搜索结果", toast());
        type(picker, R.id.et_search, "花园");
        settle();
        RecyclerView places = picker.findViewById(R.id.rv_result);
        tapRow(places, "滨江花园小区", 0);
        assertTrue(picker.isFinishing());
        // Picking a place closes the picker and stores the place under locationByUser in
        // parent_sp.
        assertTrue(prefs("parent_sp").getString("locationByUser", "").contains("滨江花园小区"));

        // Pausing and resuming the home screen makes the tab load the centre for the stored place
        // instead of the device position, with its doctors in a flat list.
        home.pause().resume();
        settle();
        assertEquals("河畔社区卫生服务中心", text(tab, R.id.tv_hospital_name));
        assertEquals("滨江路12号", text(tab, R.id.tv_hospital_address));
        RecyclerView flat = tab.findViewById(R.id.rv_expert_doctor);
        assertEquals(View.VISIBLE, flat.getVisibility());
        tapRow(flat, "张悦", R.id.ll_home_expert);
        assertTrue(texts(next(DoctorProfileActivityNew.class)).containsAll(asList("张悦", "主治医师", "河畔社区卫生服务中心")));
    }

    @Test
    public void withoutAFixOrOutsideEveryCentreNoCentreIsShownAndAllDoctorsAreListed() {
        signIn();
        expertTab();
        // Without here the latitude property is absent, so locating fails with an error toast.
        assertEquals("定位失败错误码:13", toast());

        here("30.276", "120.164", "杭州市");
        View tab = expertTab();
        // At 30.276, 120.164 no centre serves the place, so the location row is hidden and all
        // three doctors are listed.
        assertEquals(NONE_NEARBY, text(tab, R.id.tv_hospital_name));
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.ll_location).getVisibility());
        assertEquals(3, ((RecyclerView) tab.findViewById(R.id.rv_expert_doctor)).getAdapter().getItemCount());
    }

    @Test
    public void theAdvertLeadsToTheCentresServiceAndTheCentreDetailShowsItsTeam() {
        here("39.910", "116.400", "北京市");
        signIn();
        click(expertTab(), R.id.iv_advert_special);
        AdvertSpecialActivity advert = next(AdvertSpecialActivity.class);
        // The advert carries the centre id 11 as key_handler_normal_first, and the start button
        // passes the same id on.
        assertEquals("11", advert.getIntent().getStringExtra("key_handler_normal_first"));
        click(advert, R.id.tv_start_serve);
        Intent choose = nextIntent();
        // Only the intent is checked, by its class-name suffix.
        assertTrue(choose.getComponent().getClassName().endsWith("ChooseExpertDoctorActivity"));
        assertEquals("11", choose.getStringExtra("key_handler_normal_first"));

        // The centre detail is opened directly with the same id and must list the centre's team.
        HospitalDetailActivity detail = open(HospitalDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HospitalDetailActivity.class).putExtra(HospitalDetailActivity.MATCH_HOSPITAL_ID, "11"));
        assertTrue(texts(detail).containsAll(asList("阳光社区卫生服务中心", "阳光路88号", "王安", "主任医师", "李宁")));
    }
}
