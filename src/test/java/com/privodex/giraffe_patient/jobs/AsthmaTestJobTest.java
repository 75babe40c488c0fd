/*
 * Exercises the asthma intake questionnaire that a child gets once the asthma service package is
 * paid for. One test signs in and buys the package through the order endpoint, then dismisses the
 * home screen's dialog. It walks every page started in turn, filling whatever inputs each page
 * has, and checks the JSON stored with the package on the server. The other test opens single
 * pages directly to check their input checks and the age-dependent branch, writing into the shared
 * AppState.sendData.
 */
package com.privodex.giraffe_patient.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.privodex.giraffe_patient.JobTestSupport;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.app.AppState;
import com.privodex.giraffe_patient.ui.asthma.AsthmaTestActivity1;
import com.privodex.giraffe_patient.ui.asthma.AsthmaTestActivity15;
import com.privodex.giraffe_patient.ui.asthma.AsthmaTestActivity16;
import com.privodex.giraffe_patient.ui.asthma.AsthmaTestActivity2;
import com.privodex.giraffe_patient.ui.asthma.AsthmaTestActivity6;
import com.privodex.giraffe_patient.ui.asthma.SendDataGson;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The asthma intake test of a bought service package. */
public class AsthmaTestJobTest extends JobTestSupport {

    @Before
    public void freshAppState() {
        // Runs before each test, because one test pads AppState.sendData's result list by hand and
        // both read it afterwards.
        resetAppState();
    }

    /** The parent buys the asthma package for the child and the payment service reports it paid. */
    private void buyPackage(String childId) {
        // The paying parent is looked up through the link record that ties the child to a parent.
        String parentId = String.valueOf(server.find("links", "childId", childId).get("parentId"));
        // bucketId 41 is the package being ordered; the reply comes back as raw JSON text.
        String reply = postForm("pay/getOrderForBucket", "parentId", parentId, "patientId", childId, "bucketId", "41");
        // The orderId is cut out with a regex rather than parsed: the whole reply is replaced by
        // the quoted digit run that follows "orderId":. A reply without that field is left
        // unchanged by replaceAll and passed on whole.
        server.markOrderPaid(reply.replaceAll(".*\"orderId\":\"(\\d+)\".*", "$1"));
    }

    @Test
    public void intakeTestRunsThroughEveryPageSubmitsAndClosesTheStack() {
        String childId = signIn();
        buyPackage(childId);
        MainActivity main = homeTab(R.id.home_tab_child);
        // With a paid package, the child tab shows the underline view and the package's end date,
        // matched only on the part of endTime before its first space.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_util_underline).getVisibility());
        assertTrue(texts(main).contains(String.valueOf(server.find("packages", "_patientId", childId).get("endTime")).split(" ")[0]));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // tv_check is the dialog's button into the first test page, and the dialog must be closed
        // afterwards.
        dialog.findViewById(R.id.tv_check).performClick();
        settle();
        assertFalse(dialog.isShowing());

        List<Activity> pages = new ArrayList<>();
        // Follows the chain of started activities from page 1 until next() yields null, that is,
        // until no further screen was started.
        for (Activity a = next(AsthmaTestActivity1.class); a != null; a = next()) {
            pages.add(a);
            // Each page is recognised by the views it has, not by its class: an age field gets 6,
            // which drives the later age branch, a no card is chosen, and a text field gets a drug
            // name.
            if (a.findViewById(R.id.et_age) != null) type(a, R.id.et_age, "6");
            if (a.findViewById(R.id.cv_false) != null) a.findViewById(R.id.cv_false).performClick();
            if (a.findViewById(R.id.et_input1) != null) type(a, R.id.et_input1, "沙丁胺醇");
            RecyclerView rv = a.findViewById(R.id.rv_list);
            if (rv != null) {
                // A list row holds either a card or a plain question text; whichever exists is
                // clicked, so the second option, row 1, is always the one picked.
                View row = rv.getChildAt(1);
                (row.findViewById(R.id.cv_item) != null ? row.findViewById(R.id.cv_item) : row.findViewById(R.id.tv_item_question)).performClick();
            }
            click(a, R.id.tv_next);
        }
        assertEquals("提交成功！", toast());
        assertEquals(29, pages.size()); // a six-year-old skips pages 16 and 17
        // Submitting must finish every page of the stack, not just the last one.
        for (Activity a : pages) assertTrue(a.getClass().getSimpleName(), a.isFinishing());

        // bucketQ holds the submitted answers as a JSON string, which is parsed here into plain
        // maps and lists.
        Map<?, ?> sent = new Gson().fromJson((String) server.find("packages", "_patientId", childId).get("bucketQ"), Map.class);
        assertEquals("asthma", sent.get("type"));
        List<?> answers = (List<?>) sent.get("result");
        // The result has 31 entries, one for each question, so the questions skipped for age 6 are
        // still present with empty content, as question 16 shows.
        assertEquals(31, answers.size());
        assertEquals("6", content(answers, 1));
        // 5-7次 is the second option of question 2's list, chosen by the row-1 click.
        assertEquals("5-7次", content(answers, 2));
        assertEquals("否", content(answers, 8));
        assertEquals("", content(answers, 16));
        assertEquals("沙丁胺醇", content(answers, 31));
    }

    private static Object content(List<?> answers, int question) {
        // Questions are numbered from 1 and stored in order, so question n sits at index n-1.
        Map<?, ?> a = (Map<?, ?>) answers.get(question - 1);
        // Gson turns JSON numbers into Double when parsing into a Map, hence the comparison with
        // (double) question.
        assertEquals((double) question, a.get("question"));
        // Only the content of the first answer of that question is returned.
        return ((Map<?, ?>) ((List<?>) a.get("answer")).get(0)).get("content");
    }

    @Test
    public void pageChecksAndTheAgeBranch() {
        signIn();
        AsthmaTestActivity1 first = open(AsthmaTestActivity1.class);
        click(first, R.id.tv_next);
        // An empty month is refused first; 13 is then refused as out of range, and the null
        // nextIntent() shows that no page was started.
        assertEquals("您尚未输入！", toast());
        type(first, R.id.et_month, "13");
        click(first, R.id.tv_next);
        assertEquals("您输入的月份有误请重写输入！", toast());
        assertNull(nextIntent());
        type(first, R.id.et_month, "12");
        click(first, R.id.tv_next);
        // Month 12 is accepted and leads on to page 2.
        next(AsthmaTestActivity2.class);

        AsthmaTestActivity6 six = open(AsthmaTestActivity6.class);
        click(six, R.id.tv_next);
        // Page 6 refuses to go on until a choice is made.
        assertEquals("您尚未选择！", toast());
        assertNull(nextIntent());

        // a child older than 7 answers pages 16 and 17; a stored 否 is shown again on return
        SharedPrefsUtils.putValue(RuntimeEnvironment.getApplication(), "child_sp", "childBirthday", "2015-01-15");
        while (AppState.sendData.getResult().size() < 14) AppState.sendData.getResult().add(new SendDataGson.QuestionAnswer());
        AsthmaTestActivity15 fifteen = open(AsthmaTestActivity15.class);
        fifteen.findViewById(R.id.cv_false).performClick();
        click(fifteen, R.id.tv_next);
        next(AsthmaTestActivity16.class);
        // Reopening page 15 and going on without a new click keeps the 否 restored from the stored
        // answer.
        click(open(AsthmaTestActivity15.class), R.id.tv_next);
        assertEquals("否", AppState.sendData.getResult().get(14).getAnswer().get(0).getContent());
    }
}
