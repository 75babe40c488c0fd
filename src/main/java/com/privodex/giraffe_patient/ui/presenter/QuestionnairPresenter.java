/*
 * Drives a paged questionnaire. It loads the questionnaire ids for a type, fetches the detail of
 * the first id, and asks the view for one fragment per page; a whether1 question brings its child
 * radio fragment straight after it. While the user flips pages, saveFragmentDataToSubmit records
 * each page's answer in a per-page submit list in the model, and doFilpOver moves the model's page
 * index, skipping the child page when a whether1 got its second answer. Moving forward past the
 * last page folds child scores into their parents and sends the answers. init must run first,
 * since it creates the client every request uses.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.api.PatientApiClient;
import com.privodex.giraffe_patient.app.AppState;
import com.privodex.giraffe_patient.bean.QuestionnaireBean;
import com.privodex.giraffe_patient.ui.activity.QuestionnairActivity;
import com.privodex.giraffe_patient.ui.contract.QuestionnairContract;
import com.privodex.giraffe_patient.ui.fragment.QuestionnaireFragment;
import com.privodex.giraffe_patient.utils.JsonUtils2;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionnairPresenter extends QuestionnairContract.Presenter implements PatientApiClient.ErrorCallback {


    /**
     * Created in init with this presenter as its error callback; every net method uses it, so init
     * must come first.
     */
    PatientApiClient loader;

    @Override
    public void init() {
        loader = new PatientApiClient(mContext, this);
        mModel.init();
    }

    @Override
    public void onDestory() {
        // Unsubscribes every request still pending, so late replies no longer reach the view.
        sCompositeSubscription.clear();
    }

    //请求数据
    @Override
    public void netGetQuestionnaireByType(String teypeName) {
        // Two requests in sequence: the id list is stored first, then only the first id's detail
        // is fetched, the same id netSendSubmit later submits against.
        sCompositeSubscription.add(loader.getQuestionnaireIdList(teypeName)
                .subscribe(new Action1<QuestionnaireBean.QuestionnaireIdListBean>() {
                    @Override
                    public void call(QuestionnaireBean.QuestionnaireIdListBean questionnaireIdListBean) {
                        setQuestionnaireIdList(questionnaireIdListBean.getQuestionnaireList());
                        netGetQuestionnairById(mModel.getBean().getQuesIds().get(0).getQuestionnaireId() + "");
                    }
                }));
    }

    @Override
    public void netGetQuestionnairById(String questionnaireId) {
        sCompositeSubscription.add(loader.getQuestionnaireDetailList(questionnaireId)
                .subscribe(new Action1<QuestionnaireBean.QuestionnaireDetailListBean>() {
                    @Override
                    public void call(QuestionnaireBean.QuestionnaireDetailListBean questionnaireDetailListBean) {
                        // A null reply, or one without a questionnaire, adds no fragments and
                        // skips setQuestionnaireDetailListToFragment.
                        if (questionnaireDetailListBean != null) {
                            if (questionnaireDetailListBean.getQuestionnaire() != null) {
                                // The loop below reads TOTAL_PAGE, getListSingleWhether(),
                                // getListItemWhether() and getQuesDetailArrays() as the model
                                // leaves them after this call.
                                mModel.setQuestionnaireDate(questionnaireDetailListBean.getQuestionnaire());
                                // Maps page i to its question index q; the inner loop never
                                // breaks, so the last matching branch wins. For an ascending list
                                // this makes q equal to i minus the entries below i, since each
                                // entry is followed by an extra child page. Example with [2, 5]:
                                // page 2 gives 2, page 3 gives 2, page 4 gives 3, page 5 gives 4,
                                // page 6 gives 4 (6-1-1). With an empty list q stays i.
                                for (int i = 0; i < mModel.getBean().getTOTAL_PAGE(); i++) {
                                    int q = i;
                                    for (int n = 0; n < mModel.getBean().getListSingleWhether().size(); n++) {
                                        if (mModel.getBean().getListSingleWhether().get(n) == i) {
                                            q = i - n;
                                        } else {
                                            if (n == mModel.getBean().getListSingleWhether().size() - 1 && mModel.getBean().getListSingleWhether().get(n) < i) {
                                                int d = n;
                                                q = i - d - 1;
                                            } else if (n > 0 && mModel.getBean().getListSingleWhether().get(n) > i && mModel.getBean().getListSingleWhether().get(n - 1) < i) {
                                                int y = n;
                                                q = i - y;
                                            }
                                        }
                                    }
                                    // Pages in getListItemWhether() add nothing here; the whether1
                                    // branch below adds its child's fragment itself, straight
                                    // after its own.
                                    if (!mModel.getBean().getListItemWhether().contains(i)) {
                                        if (mModel.getBean().getQuesDetailArrays().get(q).getType().equals("whether1")) {
                                            //whether1--"yes/no"类型的radio
                                            mView.addWhetherFragment(mModel.getBean().getQuesDetailArrays().get(q), "whether1");
                                            //子问题的添加
                                            QuestionnaireBean.QuestionnaireDetail childeDetailItem = new QuestionnaireBean.QuestionnaireDetail();
                                            // The child comes from the first whether answer's next
                                            // question and becomes a whether_radio page, which
                                            // saveFragmentDataToSubmit records with answer -1.
                                            QuestionnaireBean.QuestionnaireWhetherItem item = (QuestionnaireBean.QuestionnaireWhetherItem) mModel.getBean().getQuesDetailArrays().get(q).getAnswerListWhether().get(0);
                                            childeDetailItem.setType("whether_radio");
                                            childeDetailItem.setAnswerList(item.getNextQuestion().getAnswer());
                                            childeDetailItem.setContent(item.getNextQuestion().getContent());
                                            mView.addRadioFragment(childeDetailItem, "whether_radio");
                                        } else if (mModel.getBean().getQuesDetailArrays().get(q).getType().equals("whether0")) {
                                            //whether0--"是/否"类型的radio
                                            mView.addWhetherFragment(mModel.getBean().getQuesDetailArrays().get(q), "whether0");
                                        } else {
                                            mView.addRadioFragment(mModel.getBean().getQuesDetailArrays().get(q), "radio");
                                        }
                                    }
                                }
                                mView.setQuestionnaireDetailListToFragment();
                            }
                        }
                    }
                }));
    }


    //提交表单数据
    @Override
    public void netSendSubmit() {
        //跳过未作答的项，子问题的分数合并到其父问题
        List<QuestionnaireBean.QuestionnaireSubmitItem> quesItemLists = new ArrayList<>();

        // A child item (answer -1) writes its score into the item before it, its parent, and adds
        // that parent; a parent followed by a child is therefore not added on its own turn.
        // Example: A (answer 7, score 0), C (answer -1, score 3), B (answer 9) give A with score
        // 3, then B.
        for (int i = 0; i < mModel.getBean().getQuesSubmitArrays().size(); i++) {
            if (mModel.getBean().getQuesSubmitArrays().get(i).getAnswer() != 0
                    || mModel.getBean().getQuesSubmitArrays().get(i).getAnswerSort() != 0) {
                if ((mModel.getBean().getQuesSubmitArrays().get(i).getAnswer() == -1)) {
                    QuestionnaireBean.QuestionnaireSubmitItem bean = mModel.getBean().getQuesSubmitArrays().get(i - 1);
                    // Writes into the parent item held in getQuesSubmitArrays(); saving that page
                    // again replaces it with a fresh item.
                    bean.setScore(mModel.getBean().getQuesSubmitArrays().get(i).getScore());
                    quesItemLists.add(bean);
                } else if (i + 1 == mModel.getBean().getQuesSubmitArrays().size()) {
                    quesItemLists.add(mModel.getBean().getQuesSubmitArrays().get(i));
                } else if (((i + 1 < mModel.getBean().getQuesSubmitArrays().size()) && (mModel.getBean().getQuesSubmitArrays().get(i + 1).getAnswer() != -1))) {
                    quesItemLists.add(mModel.getBean().getQuesSubmitArrays().get(i));
                }
            }
        }
        String jsonData = JsonUtils2.toJson(quesItemLists);
        // Submits against the first questionnaire id, with the child id from the child_sp
        // preferences, or an empty string when none is stored.
        sCompositeSubscription.add(loader.submitQuestionnaire(mModel.getBean().getQuesIds().get(0).getQuestionnaireId() + "", jsonData, (String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", ""))
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (s != null) {
                            // Only a non-null reply clears AppState.appAlive and opens the result
                            // with the id field read from the reply JSON.
                            AppState.appAlive = false;
                            mView.jumpToResult("" + JsonUtils2.getJsonValue("id", s));
                        }
                    }
                }));

    }


    //获取问卷类型 id
    @Override
    public void setQuestionnaireIdList(List<QuestionnaireBean.QuestionnaireId> questionnaireIdList) {

        // Index 0 of this list is what both the detail request and the submit use.
        mModel.getBean().setQuesIds(questionnaireIdList);
    }

    //----------------对请求数据的获取和保存----------------------------

    @Override
    public List<QuestionnaireBean.QuestionnaireDetail> getQuestionnaireListData() {
        return mModel.getBean().getQuesDetailArrays();
    }

    @Override
    public List<QuestionnaireBean.QuestionnaireSubmitItem> getQuestionnaireSubmitListData() {
        // The submit list is created by saveFragmentDataToSubmit when the bean has none.
        return mModel.getBean().getQuesSubmitArrays();
    }

    /**
     * Stores the answer shown on one page at position index and returns true, or returns false and
     * stores nothing when the fragment has no question data. getCheckedData() is used directly as
     * the position in the answer list. Each item holds the question id and sort, then the answer
     * id, answer sort and score picked by question type.
     */
    @Override
    //获取到数据，要做出判断策略，数据保存
    public boolean saveFragmentDataToSubmit(QuestionnaireFragment fragment, int index) {
        //对每对question 和答案的策略
        if (fragment.getQuestionAnswerData() != null) {
            QuestionnaireBean.QuestionnaireDetail<?> questionBean = (QuestionnaireBean.QuestionnaireDetail) fragment.getQuestionAnswerData();
            int selectAnswerIndex = fragment.getCheckedData();
            //提交问卷的bean对象封装对象的
            QuestionnaireBean.QuestionnaireSubmitItem selectedAnswerInformation = new QuestionnaireBean.QuestionnaireSubmitItem();
            QuestionnaireBean.QuestionnaireRecordItem selectResultListDetial;
            QuestionnaireBean.QuestionnaireWhetherItem selectWhetherResultListDetial;
            selectedAnswerInformation.setQuestion(questionBean.getQuestionId());
            selectedAnswerInformation.setQuestionSort(questionBean.getSort());
            switch (questionBean.getType()) {
                case "radio":
                    //check the selected of the answer
                    selectResultListDetial = questionBean.getAnswerListRecord().get(selectAnswerIndex);
                    //the answerId and answerSort
                    selectedAnswerInformation.setAnswer(selectResultListDetial.getAnswerId());
                    selectedAnswerInformation.setAnswerSort(selectResultListDetial.getSort());
                    //the score value
                    selectedAnswerInformation.setScore(selectResultListDetial.getScore());
                    break;
                case "whether1":
                    selectWhetherResultListDetial = questionBean.getAnswerListWhether().get(selectAnswerIndex);
                    //the answerId and answerSort
                    selectedAnswerInformation.setAnswer(selectWhetherResultListDetial.getAnswerId());
                    selectedAnswerInformation.setAnswerSort(selectWhetherResultListDetial.getSort());
                    //the score value, only counted when the second answer is selected
                    if (selectAnswerIndex == 1) {
                        selectedAnswerInformation.setScore(selectWhetherResultListDetial.getScore());
                    } else {
                        selectedAnswerInformation.setScore(0);
                    }
                    break;

                case "whether_radio":
                    //子问题的答案标记为-1，提交时分数合并到父问题
                    selectResultListDetial = questionBean.getAnswerListRecord().get(selectAnswerIndex);
                    selectedAnswerInformation.setAnswer(-1);
                    selectedAnswerInformation.setAnswerSort(selectResultListDetial.getSort());
                    //the score value
                    selectedAnswerInformation.setScore(selectResultListDetial.getScore());
                    break;
                case "whether0":
                    selectWhetherResultListDetial = questionBean.getAnswerListWhether().get(selectAnswerIndex);
                    //the answerId and answerSort
                    selectedAnswerInformation.setAnswer(selectWhetherResultListDetial.getAnswerId());
                    selectedAnswerInformation.setAnswerSort(selectWhetherResultListDetial.getSort());
                    //the score value
                    selectedAnswerInformation.setScore(selectWhetherResultListDetial.getScore());
                    break;
                // Unknown types keep an item with only the question id and sort set.
                default:
                    break;
            }
            //add the data
            if (mModel.getBean().getQuesSubmitArrays() == null) {
                // Filled with TOTAL_PAGE placeholders, so set(index) below works for any page
                // below TOTAL_PAGE and pages never visited stay placeholders.
                mModel.getBean().setQuesSubmitArrays(new ArrayList<>());
                //one empty item per page
                for (int i = 0; i < mModel.getBean().getTOTAL_PAGE(); i++) {
                    mModel.getBean().getQuesSubmitArrays().add(new QuestionnaireBean.QuestionnaireSubmitItem());
                }
            }
            //set the questionnaire data
            mModel.getBean().getQuesSubmitArrays().set(index, selectedAnswerInformation);
            // The second answer of a whether1 skips its child on the next page, so a child answer
            // kept from an earlier pass is emptied and no longer replaces this score on submit.
            if ("whether1".equals(questionBean.getType()) && selectAnswerIndex == 1) {
                mModel.getBean().getQuesSubmitArrays().set(index + 1, new QuestionnaireBean.QuestionnaireSubmitItem());
            }
            return true;
        }
        return false;
    }

    @Override
    public int PAGE_NUMBER() {
        // Current 0-based page index held in the model; page 0 is the first page.
        return mModel.getBean().getPAGE_NUM();
    }


    //页面跳转
    @Override
    public void doFilpOver(QuestionnairActivity.QuestionnaireAdapter adapter, boolean isNextPage) {
        // Moves the page index by one, or by two around a skipped child page, then tells the view
        // to flip there. Going back from page p checks the fragment at p-2; going forward checks
        // the fragment at p itself.
        if (!isNextPage) {
            //page 减1，返回前一页动画翻页，向上
            if (PAGE_NUMBER() == 0) {
                mActivity.finish();//第一页直接结束
            } else {
                //the child situation
                if (PAGE_NUMBER() == 1) {
                    // From page 1 there is no p-2 to check, so it always goes back to 0.
                    mModel.getBean().setPAGE_NUM(PAGE_NUMBER() - 1);
                } else {
                    if (adapter.getSelectFragment(PAGE_NUMBER() - 2).getType().equals("whether1")) {
                        if (adapter.getSelectFragment(PAGE_NUMBER() - 2).getCheckedData() == 1) {
                            // Example: a whether1 at page 3 answered with its second option; back
                            // from page 5 lands on 3, skipping its child at 4.
                            mModel.getBean().setPAGE_NUM(mModel.getBean().getPAGE_NUM() - 2);//添加的一个radio
                            mView.doFilpOver(PAGE_NUMBER());
                        } else {
                            //the unchecked situation
                            mModel.getBean().setPAGE_NUM(PAGE_NUMBER() - 1);
                        }
                    } else {
                        mModel.getBean().setPAGE_NUM(PAGE_NUMBER() - 1);
                    }
                }
            }
            //翻到当前页
            mView.doFilpOver(PAGE_NUMBER());

        } else {
            //page 加1,动画翻页，向下
            if (PAGE_NUMBER() + 1 == mModel.getBean().getTOTAL_PAGE()) {
                //表单提交
                netSendSubmit();
            } else {
                //not the last page
                if (adapter.getSelectFragment(PAGE_NUMBER()).getType().equals("whether1")) {
                    if (adapter.getSelectFragment(PAGE_NUMBER()).getCheckedData() == 1) {
                        // When the skipped child is the last page, this answer ends the
                        // questionnaire.
                        if (PAGE_NUMBER() + 2 == mModel.getBean().getTOTAL_PAGE()) {
                            netSendSubmit();
                        } else {
                            // Example: with TOTAL_PAGE 8, that case at page 3 moves to 5; at page
                            // 6 it submits instead, its child being page 7, the last.
                            mModel.getBean().setPAGE_NUM(mModel.getBean().getPAGE_NUM() + 2);//添加的一个radio
                        }
                    } else {
                        //the unchecked situation
                        mModel.getBean().setPAGE_NUM(mModel.getBean().getPAGE_NUM() + 1);
                    }
                } else {
                    mModel.getBean().setPAGE_NUM(mModel.getBean().getPAGE_NUM() + 1);
                }
            }
            // Also runs after a submit, when the index is unchanged, so the view flips to the page
            // already shown.
            mView.doFilpOver(PAGE_NUMBER());

        }
    }


    //----------------------加载数据的调用---------ErrorCallback-------------
    @Override
    public void onError(String type, String msg) {

    }

    @Override
    public void setQuestionnaireDetailToFragment(int index) {

    }
}
