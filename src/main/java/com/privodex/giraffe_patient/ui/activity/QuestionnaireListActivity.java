/*
 * Shows the user's questionnaire results of one type as a scrolling list and lets them open a
 * result or start a new questionnaire. The type arrives as an intent extra in initView and is kept
 * for two uses: the presenter's fetch, which runs on every onResume, and the add action. The
 * presenter answers through setQuestionnaireList and setTitle. A tap on a card sends that row's id
 * to the detail screen.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.QuestionnaireResultBean;
import com.privodex.giraffe_patient.ui.contract.QuestionnaireListContract;
import com.privodex.giraffe_patient.ui.model.QuestionnaireListModel;
import com.privodex.giraffe_patient.ui.presenter.QuestionnaireListPresenter;
import com.nathan.common.base.BaseActivity;

import java.util.List;

/**
 * Description:量表列表页
 */

public class QuestionnaireListActivity extends BaseActivity<QuestionnaireListPresenter,QuestionnaireListModel> implements QuestionnaireListContract.View {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rv_main_data)
    RecyclerView rvMain;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Created in initView; setListener attaches the child-click listener to it, so setListener
     * depends on initView having run first.
     */
    private QuestionnaireDetailAdapter detailAdapter;
    /**
     * Holds the type extra, which is null if the launching intent left it out, and is passed
     * unchanged to both the list fetch and the new-questionnaire screen.
     */
    private String questionnaireType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_questionnaire_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
        mPresenter.init();

    }

    @Override
    public void initView() {
        questionnaireType = getIntent().getStringExtra("key_handler_normal_first");
        detailAdapter = new QuestionnaireDetailAdapter();
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        rvMain.setAdapter(detailAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initView reloads the list each time the screen becomes
        // visible again, for example after returning from the detail screen.
        mPresenter.netGetQuestionnaireList(questionnaireType);
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the base class finishes its own teardown.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        // Only taps on the card view registered in convert arrive here, and position indexes the
        // adapter's current data.
        detailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext,QuestionnaireListDetailActivity.class);
                // Concatenating with an empty string sends the id as a String, which matches the
                // detail screen reading this key with getStringExtra.
                intent.putExtra("key_handler_normal_first",""+detailAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void setQuestionnaireList(List<QuestionnaireResultBean.QuestionnaireListDetail> listDetails) {
        detailAdapter.replaceData(listDetails);
    }

    @Override
    public void addQuestionnaire() {
        Intent intent = new Intent(mContext, QuestionnairActivity.class);
        intent.putExtra("key_handler_normal_first",questionnaireType);
        startActivity(intent);
        // Finishing removes the list from the back stack, so leaving the new questionnaire does
        // not land back on this list.
        finish();
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                addQuestionnaire();
                break;
        }
    }

    private class QuestionnaireDetailAdapter extends BaseQuickAdapter<QuestionnaireResultBean.QuestionnaireListDetail,BaseViewHolder>{

        public QuestionnaireDetailAdapter() {
            super(R.layout.item_questionnaire_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, QuestionnaireResultBean.QuestionnaireListDetail item) {
            helper.setText(R.id.tv_item_time,item.getCreateDate());
            helper.setText(R.id.tv_item_title,item.getName());
            // The result is turned into text by concatenation, so a result of 12 shows as "12".
            helper.setText(R.id.tv_item_score,""+item.getRes());
            // Registering the card for child clicks is what allows the listener set in setListener
            // to fire for it.
            helper.addOnClickListener(R.id.cv_item);
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
