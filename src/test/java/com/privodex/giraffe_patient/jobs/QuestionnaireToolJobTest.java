/*
 * Checks the asthma questionnaires and the tools-tab dashboard against the clinic server.
 * Questionnaires are driven through `QuestionnairActivity`'s pager: `page` finds the fragment
 * shown, `pick` taps a list option, and `tapAndNext` taps a yes/no card and moves on. Scores are
 * then checked on the result screen and on the server's "results" records. The dashboard test
 * posts growth records, an event and a result straight to the server, and then reads the timeline,
 * the gauge and the paging. App state is reset before every test.
 */
package com.privodex.giraffe_patient.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.privodex.giraffe_patient.JobTestSupport;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.server.ClinicServer;
import com.privodex.giraffe_patient.ui.activity.QuestionnairActivity;
import com.privodex.giraffe_patient.ui.activity.QuestionnaireListActivity;
import com.privodex.giraffe_patient.ui.activity.QuestionnaireListDetailActivity;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.privodex.giraffe_patient.ui.view.ArcColorProgressBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Asthma questionnaires, the tools tab dashboard. */
public class QuestionnaireToolJobTest extends JobTestSupport {

    @Before
    public void freshAppState() {
        // Clears app state left by earlier tests, so history screens start empty and open the
        // questionnaire directly.
        resetAppState();
    }

    private static View page(Activity q) {
        ViewPager vp = q.findViewById(R.id.vp_order);
        // Reads the fragment at the pager's current index from its adapter, so the lookup follows
        // the page the user moved to.
        return ((QuestionnairActivity.QuestionnaireAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView();
    }

    /** Taps option i of the choice question shown. */
    private static void pick(Activity q, int i) {
        ((ListView) page(q).findViewById(R.id.lv_main_date)).getChildAt(i).findViewById(R.id.cv_item).performClick();
    }

    /**
     * `card` is a view id on the current page, such as `cv_true` or `cv_false`, and `tv_next` then
     * moves on or submits on the last question.
     */
    private static void tapAndNext(Activity q, int card) {
        page(q).findViewById(card).performClick();
        click(q, R.id.tv_next);
    }

    /** Opens the asthma self-test from the tools tab, through its history list. */
    private static QuestionnairActivity openSelfTest() {
        // With no history, the list screen finishes itself and starts the questionnaire, so two
        // screens are taken from the started queue.
        click(homeTab(R.id.home_tab_child), R.id.ll_util_asthma_questionnair);
        next(QuestionnaireListActivity.class);
        return next(QuestionnairActivity.class);
    }

    private static QuestionnaireListActivity history(String type) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), QuestionnaireListActivity.class);
        // The extra chooses which history is listed: "asthmaControl" or "asthmaTest" in these
        // tests.
        return open(QuestionnaireListActivity.class, i.putExtra("key_handler_normal_first", type));
    }

    @Test
    public void asthmaControlTestIsAnsweredScoredAndListed() {
        String childId = signIn();
        click(homeTab(R.id.home_tab_child), R.id.ll_asthma_control);
        QuestionnaireListActivity empty = next(QuestionnaireListActivity.class);
        assertEquals("哮喘测评", text(empty, R.id.tv_title));
        // With no past results, the list screen finishes and goes straight to a new test.
        assertTrue(empty.isFinishing());
        QuestionnairActivity q = next(QuestionnairActivity.class);
        click(q, R.id.tv_next);
        assertEquals("您尚未选择！", toast());
        // Pressing next with no choice shows a toast and leaves the pager on the first question.
        assertEquals(0, ((ViewPager) q.findViewById(R.id.vp_order)).getCurrentItem());
        // Options 3, 2 and 1 on the three questions give a total of 9, which is shown on the
        // result screen and stored as the result's `res`.
        pick(q, 3);
        click(q, R.id.tv_next);
        pick(q, 2);
        click(q, R.id.tv_next);
        pick(q, 1);
        click(q, R.id.tv_next);
        QuestionnaireListDetailActivity result = next(QuestionnaireListDetailActivity.class);
        assertTrue(q.isFinishing());
        assertEquals("9", text(result, R.id.tv_total_score));
        assertEquals("9", server.find("results", "_patientId", childId).get("res"));

        QuestionnaireListActivity list = history("asthmaControl");
        assertTrue(texts(list).containsAll(Arrays.asList("儿童哮喘控制测试", "9")));
        RecyclerView rv = list.findViewById(R.id.rv_main_data);
        rv.getChildAt(0).findViewById(R.id.cv_item).performClick();
        assertEquals("9", text(next(QuestionnaireListDetailActivity.class), R.id.tv_total_score));
        // after a test the gauge explains the score with the clinic's short text
        assertTrue(texts(homeTab(R.id.home_tab_child)).contains("哮喘部分控制，请坚持规律用药。"));
    }

    @Test
    public void selfTestFollowUpScoresForItsQuestionAndNoSkipsIt() {
        String childId = signIn();
        QuestionnairActivity q = openSelfTest();
        tapAndNext(q, R.id.cv_true);
        // Answering yes brings up the follow-up question.
        assertTrue(texts(page(q)).contains("喘息是否在夜间或清晨加重？"));
        pick(q, 1);
        click(q, R.id.tv_next);
        tapAndNext(q, R.id.cv_true);
        assertEquals("1", text(next(QuestionnaireListDetailActivity.class), R.id.tv_total_score));

        QuestionnaireListActivity list = history("asthmaTest");
        assertEquals("哮喘自测列表", text(list, R.id.tv_title));
        click(list, R.id.tv_add);
        q = next(QuestionnairActivity.class);
        tapAndNext(q, R.id.cv_false);
        assertTrue(texts(page(q)).contains("父母是否有过敏或哮喘史？"));
        // Answering no skips the follow-up and goes to the parents' history question, and a second
        // no submits with 0.
        tapAndNext(q, R.id.cv_false);
        assertEquals("0", text(next(QuestionnaireListDetailActivity.class), R.id.tv_total_score));
        List<Map<String, Object>> results = server.list("results");
        assertEquals(Arrays.asList("1", "0"), Arrays.asList(results.get(0).get("res"), results.get(1).get("res")));
        assertEquals(childId, results.get(1).get("_patientId"));
        // The second result sends two answers, because the skipped follow-up is left out of
        // `qres`.
        assertEquals(2, ((List<?>) results.get(1).get("qres")).size());
    }

    @Test
    public void selfTestChangedToNoAfterTheFollowUpSendsNoFollowUpScore() {
        signIn();
        QuestionnairActivity q = openSelfTest();
        tapAndNext(q, R.id.cv_true);
        pick(q, 0);
        // Going back after choosing a follow-up option and then changing the answer to no must
        // discard that option's score.
        click(q, R.id.iv_back);
        tapAndNext(q, R.id.cv_false);
        tapAndNext(q, R.id.cv_true);
        next(QuestionnaireListDetailActivity.class);
        Map<?, ?> first = (Map<?, ?>) ((List<?>) server.list("results").get(0).get("qres")).get(0);
        assertEquals(21, ((Number) first.get("question")).intValue());
        // The first answer sent is question 21 scored 0, so the abandoned follow-up choice added
        // nothing.
        assertEquals(0, ((Number) first.get("score")).intValue());
    }

    @Test
    public void selfTestWhoseLastQuestionIsSkippedOnNoIsSubmitted() throws Exception {
        // Reverses the seeded question list of the second questionnaire (index 1) before sign-in.
        // The question skipped by no then comes last, so a no leaves no question after it.
        Field seed = ClinicServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        Map<?, ?> selfTest = (Map<?, ?>) ((List<?>) ((Map<?, ?>) seed.get(server)).get("questionnaires")).get(1);
        Collections.reverse((List<?>) selfTest.get("questionnaire"));
        signIn();
        QuestionnairActivity q = openSelfTest();
        tapAndNext(q, R.id.cv_true);
        tapAndNext(q, R.id.cv_false);
        assertEquals("1", text(next(QuestionnaireListDetailActivity.class), R.id.tv_total_score));
    }

    @Test
    public void toolsTabShowsChildTimelineAndScoreGaugeAndPagesRecords() throws Exception {
        String childId = signIn();
        for (int m = 2; m <= 7; m++) {
            // Posts six growth records, from February to July 2020 on the 15th, with height 68+m.
            // July (m=7) gives 75, which the dashboard shows as "身高 75cm".
            postForm("patient/submitGrowupRecord", "patientId", childId, "recordDate", "2020-0" + m + "-15",
                    "record", "{\"height\":\"" + (68 + m) + "\",\"weight\":\"9\",\"headSize\":\"44\"}");
        }
        // Takes the event's id from the JSON reply with a regex and keeps only the digits of
        // `"id"`.
        String event = postForm("patient/createBigEvent", "patientId", childId).replaceAll(".*\"id\":\"(\\d+)\".*", "$1");
        postForm("patient/submitBigEvent", "id", event, "recordDate", "2020-08-20", "record", "第一次翻身");
        postForm("patient/submitQuestionnaire", "questionnaireId", "1", "patientId", childId,
                "result", "[{\"question\":11,\"answer\":113},{\"question\":12,\"answer\":123},{\"question\":13,\"answer\":133}]");

        MainActivity main = homeTab(R.id.home_tab_child);
        // The day labels count days from 2020-01-15. For 2020-08-20 that is
        // 16+29+31+30+31+30+31+20 = 218, and for 2020-07-15 it is 182.
        long days = ChronoUnit.DAYS.between(LocalDate.of(2020, 1, 15), LocalDate.now());
        assertTrue(texts(main).containsAll(Arrays.asList("小明", days + "天", "第218天", "第一次翻身", "第182天", "身高 75cm",
                "哮喘部分控制，请坚持用药并记录哮喘日记。")));
        // `currentValue` is a private field read by reflection, and the posted answers set it to
        // 9.
        Field value = ArcColorProgressBar.class.getDeclaredField("currentValue");
        value.setAccessible(true);
        assertEquals(9, value.get(main.findViewById(R.id.acpb_asthma)));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.ll_util_underline).getVisibility());

        ExpandableListView timeline = main.findViewById(R.id.el_util_record);
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        // The first load shows 5 timeline groups. Loading more shows all 7 (six growth records and
        // one event), and refreshing goes back to the first 5.
        assertEquals(5, timeline.getExpandableListAdapter().getGroupCount());
        refresh.autoLoadmore();
        settle();
        assertEquals(7, timeline.getExpandableListAdapter().getGroupCount());
        refresh.autoRefresh();
        settle();
        assertEquals(5, timeline.getExpandableListAdapter().getGroupCount());
    }
}
