/*
 * Walks the user through nine question pages, shown one at a time in a single container, then
 * submits the collected answers. initView reads the stored channel to choose between the fvisit
 * and appointment submit calls and the id they relate to, takes back any page fragments the
 * fragment manager kept, and shows the visible page. The handler on the QUESTION_FRAGMENT_PAGE
 * event treats the Integer it receives as the page just finished. It moves to the next page, or
 * after page nine reads every answer from shared preferences, blanks details voided by "0" answers
 * and calls the presenter. switchFragment keeps currentFragment pointing at the shown page, so
 * every page change must go through it.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.ui.contract.QuestionActivityNewContract;
import com.privodex.giraffe_patient.ui.fragment.Question1Fragment;
import com.privodex.giraffe_patient.ui.fragment.Question2Fragment;
import com.privodex.giraffe_patient.ui.fragment.Question3Fragment;
import com.privodex.giraffe_patient.ui.fragment.Question4Fragment;
import com.privodex.giraffe_patient.ui.fragment.Question5Fragment;
import com.privodex.giraffe_patient.ui.fragment.Question6Fragment;
import com.privodex.giraffe_patient.ui.fragment.Question7Fragment;
import com.privodex.giraffe_patient.ui.fragment.Question8Fragment;
import com.privodex.giraffe_patient.ui.fragment.Question9Fragment;
import com.privodex.giraffe_patient.ui.model.QuestionActivityNewModel;
import com.privodex.giraffe_patient.ui.presenter.QuestionActivityNewPresenter;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;

import rx.functions.Action1;

public class QuestionActivityNew extends BaseActivity<QuestionActivityNewPresenter, QuestionActivityNewModel>
        implements QuestionActivityNewContract.View {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.fragment)
    FrameLayout fragment;


    /**
     * Event key the activity listens on in initView; the Integer sent with it is a 1-based page
     * index.
     */
    public static final String QUESTION_FRAGMENT_PAGE = "questionFragmentPage";

    /**
     * Answer values, filled from shared preferences only once the last page is passed, then handed
     * to the presenter in this order.
     */
    private String illnessTime;
    private String symptom;
    private String isVisit;
    private String visitInfo;
    private String diseaseData;
    private String prescription;
    private String prescriptionInfo;
    private String pastDisease;
    private String pastDiseaseInfo;
    private String allergicHistory;
    private String allergicInfo;
    private String complain;
    private String helpInfo;
    private String title;

    /**
     * True for the "fvisit" channel and false for "appt"; any other channel leaves both this and
     * relateId at their defaults, false and null, so the appointment call is made with a null id.
     */
    private boolean isToChat;
    private String relateId;

    /**
     * Starts as a bare Fragment that no transaction has added; the first switchFragment replaces
     * it with the page it shows.
     */
    private Fragment currentFragment = new Fragment();

    /**
     * New page instances; restoreFragment swaps each for the copy the fragment manager kept under
     * its class-name tag when the activity is recreated.
     */
    private Fragment fragment1 = new Question1Fragment();
    private Fragment fragment2 = new Question2Fragment();
    private Fragment fragment3 = new Question3Fragment();
    private Fragment fragment4 = new Question4Fragment();
    private Fragment fragment5 = new Question5Fragment();
    private Fragment fragment6 = new Question6Fragment();
    private Fragment fragment7 = new Question7Fragment();
    private Fragment fragment8 = new Question8Fragment();
    private Fragment fragment9 = new Question9Fragment();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // Channel and ids are read with "" given as the default, so a missing key falls to neither
        // branch below.
        String questionChannel = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "tagQuestionChannel", "");
        if ("appt".equals(questionChannel)) {
            isToChat = false;
            relateId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "createApptAttrId", "");
        } else if ("fvisit".equals(questionChannel)) {
            isToChat = true;
            relateId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "createFvisitId", "");
        }
        // The counter text must follow every switch by hand. It starts at the page that is
        // shown, which is fragment1 unless a recreated activity restored a later page.
        fragment1 = restoreFragment(fragment1);
        fragment2 = restoreFragment(fragment2);
        fragment3 = restoreFragment(fragment3);
        fragment4 = restoreFragment(fragment4);
        fragment5 = restoreFragment(fragment5);
        fragment6 = restoreFragment(fragment6);
        fragment7 = restoreFragment(fragment7);
        fragment8 = restoreFragment(fragment8);
        fragment9 = restoreFragment(fragment9);
        Fragment[] pages = {fragment1, fragment2, fragment3, fragment4, fragment5,
                fragment6, fragment7, fragment8, fragment9};
        // The loop keeps the last page that is added and not hidden: with pages 1 to 3 added and
        // only page 3 visible, page becomes 3; with nothing added it stays 1.
        int page = 1;
        for (int i = 0; i < pages.length; i++) {
            if (pages[i].isAdded() && !pages[i].isHidden()) {
                page = i + 1;
            }
        }
        // Showing the start page through switchFragment also points currentFragment at it; an
        // added page is shown, a new one is added under its class name.
        switchFragment(pages[page - 1]).commit();
        tvRight.setText(page + "/9");
        mRxManager.on(QUESTION_FRAGMENT_PAGE, new Action1<Integer>() {
            @Override
            public void call(Integer index) {
                // Index 1 to 8 advances: index 3 gives nextIndex 4, sets the counter to 4/9 and
                // shows fragment4. An index below 1 only changes the counter, since no case
                // matches; 9 or more submits.
                if (index < 9) {
                    Integer nextIndex = index + 1;
                    tvRight.setText(nextIndex + "/9");
                    switch (nextIndex) {
                        case 2:
                            switchFragment(fragment2).commit();
                            break;
                        case 3:
                            switchFragment(fragment3).commit();
                            break;
                        case 4:
                            switchFragment(fragment4).commit();
                            break;
                        case 5:
                            switchFragment(fragment5).commit();
                            break;
                        case 6:
                            switchFragment(fragment6).commit();
                            break;
                        case 7:
                            switchFragment(fragment7).commit();
                            break;
                        case 8:
                            switchFragment(fragment8).commit();
                            break;
                        case 9:
                            switchFragment(fragment9).commit();
                            break;
                    }
                } else {
                    //调用提交问题接口
                    illnessTime = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userAnswerIllnessTime", "");
                    // Like illnessTime above, each answer comes back as a String with "" as the
                    // default, so a key that no page stored is sent as an empty string.
                    symptom = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userAnswerIllnessSymptom", "");
                    isVisit = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userAnswerIsVisit", "");
                    visitInfo = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userAnswerVisitInfo", "");
                    diseaseData = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userAnswerDiseaseData", "");
                    prescription = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userAnswerPrescription", "");
                    prescriptionInfo = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userAnswerPrescriptionInfo", "");
                    pastDisease = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userAnswerPastDisease", "");
                    pastDiseaseInfo = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userAnswerPastDiseaseInfo", "");
                    allergicHistory = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userAnswerAllergicHistory", "");
                    allergicInfo = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userAnswerAllergicInfo", "");
                    complain = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userAnswerComplain", "");
                    helpInfo = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userAnswerHelpInfo", "");
                    title = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "userAnswerTitle", "");
                    // Details are cleared when their answer rules them out: "0" for visit, past
                    // disease and allergy, and "0" or "1" for prescription, so text kept from an
                    // earlier choice is not sent.
                    if ("0".equals(isVisit)) {
                        visitInfo = "";
                    }
                    if ("0".equals(prescription) || "1".equals(prescription)) {
                        prescriptionInfo = "";
                    }
                    if ("0".equals(pastDisease)) {
                        pastDiseaseInfo = "";
                    }
                    if ("0".equals(allergicHistory)) {
                        allergicInfo = "";
                    }
                    // Both calls take relateId, then the fourteen answers in the same order; only
                    // the target differs, as chosen by isToChat in initView.
                    if (isToChat) {
                        mPresenter.patientSubmitFvisit(relateId, illnessTime, symptom, isVisit, visitInfo, diseaseData, prescription,
                                prescriptionInfo, pastDisease, pastDiseaseInfo, allergicHistory, allergicInfo, complain, helpInfo, title);
                    } else {
                        mPresenter.patientSubmitAppt(relateId, illnessTime, symptom, isVisit, visitInfo, diseaseData, prescription,
                                prescriptionInfo, pastDisease, pastDiseaseInfo, allergicHistory, allergicInfo, complain, helpInfo, title);
                    }
                }
            }
        });
    }

    @Override
    public void setListener() {
        ivLeft.setOnClickListener(this);
    }

    /**
     * Finds the fragment held under the class-name tag that switchFragment uses when adding, or
     * returns fallback when there is none, as on a first launch.
     */
    private Fragment restoreFragment(Fragment fallback) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag(fallback.getClass().getName());
        return restored != null ? restored : fallback;
    }

    /**
     * Builds but does not commit a transaction that hides the current page and either adds the
     * target under its class-name tag or shows it if it is already added; every caller must commit
     * the result.
     */
    private FragmentTransaction switchFragment(Fragment targetFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (!targetFragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.fragment, targetFragment, targetFragment.getClass().getName());
        } else {
            transaction.hide(currentFragment).show(targetFragment);
        }


        // Recorded before the commit runs, so the next switch hides this page even if the
        // transaction is still pending.
        currentFragment = targetFragment;
        return transaction;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_left:
                // The back icon closes the whole questionnaire rather than returning to the
                // previous page.
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_activity_new;
    }

    /**
     * Left empty, so loading and error notices sent to this view show nothing.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

}
