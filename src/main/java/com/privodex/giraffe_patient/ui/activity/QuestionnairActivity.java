/*
 * Hosts a questionnaire whose pages are built at run time into a pager. initView asks the
 * presenter to load the questionnaire named by the intent extra. addRadioFragment and
 * addWhetherFragment append one page each to the adapter, setQuestionnaireDetailListToFragment
 * attaches the adapter to the pager, and doFilpOver moves it to a page. Next, back and the back
 * key each save the current page through the presenter first and stay put if that fails, while
 * close finishes without saving. jumpToResult opens the detail screen for the created record and
 * ends this one.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.QuestionnaireBean;
import com.privodex.giraffe_patient.ui.contract.QuestionnairContract;
import com.privodex.giraffe_patient.ui.fragment.QuestionnaireFragment;
import com.privodex.giraffe_patient.ui.fragment.QuestionnaireRadio1Fragment;
import com.privodex.giraffe_patient.ui.fragment.QuestionnaireWhether1Fragment;
import com.privodex.giraffe_patient.ui.model.QuestionnairModel;
import com.privodex.giraffe_patient.ui.presenter.QuestionnairPresenter;
import com.privodex.giraffe_patient.ui.view.NoScrollViewPager;
import com.nathan.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class QuestionnairActivity extends BaseActivity<QuestionnairPresenter, QuestionnairModel>
        implements QuestionnairContract.View {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.ll_fragment)
    LinearLayout llFragment;
    @Bind(R.id.vp_order)
    NoScrollViewPager vpOrder;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    /**
     * Created in initView just after the load request; pages added to it appear once
     * setQuestionnaireDetailListToFragment sets it on the pager.
     */
    private QuestionnaireAdapter fragmentAdapter;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mPresenter.init();
        // getStringExtra gives null when the caller put no such extra.
        mPresenter.netGetQuestionnaireByType(getIntent().getStringExtra("key_handler_normal_first"));
        fragmentAdapter = new QuestionnaireAdapter(getSupportFragmentManager());
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // The save call must succeed before flipping back. super is only called while no page has
        // been added, so otherwise back never finishes the activity from this method.
        if(fragmentAdapter.getCount() == 0) {
            super.onBackPressed();
            return;
        }
        if(!mPresenter.saveFragmentDataToSubmit(fragmentAdapter.getSelectFragment(mPresenter.PAGE_NUMBER()), mPresenter.PAGE_NUMBER()))
            return;
        mPresenter.doFilpOver(fragmentAdapter, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next://下一步
                // Before any page is added, next and back do nothing, since getSelectFragment
                // would fail on an empty list.
                if(fragmentAdapter.getCount() == 0)
                    return;
                // The page at the presenter's current number is saved first; a false result keeps
                // the user on it.
                if(!mPresenter.saveFragmentDataToSubmit(fragmentAdapter.getSelectFragment(mPresenter.PAGE_NUMBER()), mPresenter.PAGE_NUMBER()))
                    return;
                mPresenter.doFilpOver(fragmentAdapter, true);
                break;
            case R.id.iv_back:// 返回
                if(fragmentAdapter.getCount() == 0)
                    return;
                if(!mPresenter.saveFragmentDataToSubmit(fragmentAdapter.getSelectFragment(mPresenter.PAGE_NUMBER()), mPresenter.PAGE_NUMBER()))
                    return;
                mPresenter.doFilpOver(fragmentAdapter, false);
                break;
            case R.id.iv_close:// 关闭
                // Close ends the screen with no save, unlike next and back.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the base class runs its own cleanup.
        mPresenter.onDestory();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_questionnair;
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void setQuestionnaireDetailListToFragment() {
        vpOrder.setAdapter(fragmentAdapter);
    }

    @Override
    public void jumpToResult(String recordId) {
        Intent intent = new Intent(mContext, QuestionnaireListDetailActivity.class);
        // The record id goes under the same extra key this screen reads its own input from.
        intent.putExtra("key_handler_normal_first", recordId);
        startActivity(intent);

        // Finishing keeps back on the result screen from returning to the completed questionnaire.
        finish();
    }

    @Override
    public void addRadioFragment(QuestionnaireBean.QuestionnaireDetail<QuestionnaireBean.QuestionnaireRecordDetail> questionnaireDetail, String title) {
        fragmentAdapter.addFragment(new QuestionnaireRadio1Fragment(questionnaireDetail), title);
    }

    @Override
    public void addWhetherFragment(QuestionnaireBean.QuestionnaireDetail<QuestionnaireBean.QuestionnaireWhetherDetail> questionnaireDetail, String title) {
        fragmentAdapter.addFragment(new QuestionnaireWhether1Fragment(questionnaireDetail), title);
    }

    @Override
    public void doFilpOver(int page) {
        vpOrder.setCurrentItem(page);
    }


    /**
     * Keeps pages and titles in two parallel lists filled only by addFragment, so index i of one
     * matches index i of the other; nothing is ever removed.
     */
    public static class QuestionnaireAdapter extends FragmentPagerAdapter {

        private final List<QuestionnaireFragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public QuestionnaireAdapter(FragmentManager manager) {
            super(manager);
        }

        public void addFragment(QuestionnaireFragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        public QuestionnaireFragment getSelectFragment(int idx) {
            // Throws IndexOutOfBoundsException for an index outside 0 to getCount()-1.
            return mFragments.get(idx);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it holds no fragment for the position yet,
            // and gets back the instance already in the list.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }
    }


}
