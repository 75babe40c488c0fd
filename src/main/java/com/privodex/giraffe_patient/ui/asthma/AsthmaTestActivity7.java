/*
 * Shows question 7 of 31 as a multi-select list of six fixed options, restores choices already
 * saved for it, and stores the checked options when the user moves on. initView builds the
 * options, attaches the adapter and reloads earlier answers from the shared AppState.sendData
 * result list at index pageNum. setListener uses the adapter initView creates, so it must run
 * after initView. Item clicks flip an entry's flag and redraw. The next button writes the answer
 * into the shared list and opens AsthmaTestActivity8.
 */
package com.privodex.giraffe_patient.ui.asthma;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.app.AppState;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AsthmaTestActivity7 extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    SingleLineAdapter adapter;
    /**
     * Shown as "7/31" and also written as the question number inside the saved answer.
     */
    int pageNumber = 7;//这个数字是拿来显示的
    int pageNum = 6;//这个数字是拿来存数据的
    List<SingleLine> listData;
    @Bind(R.id.tv_page)
    TextView tvPage;
    @Override
    public int getLayoutId() {
        return R.layout.asthma_test_activity_7;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Adds itself to the shared activity list only once, so a repeated initView adds no
        // duplicate; onDestroy removes it again.
        if (!AppState.activities.contains(this)){
            AppState.activities.add(this);
        }
        tvPage.setText(pageNumber+"/31");
        listData = new ArrayList<>();
        listData.add(new SingleLine("雾化吸入治疗(特布他林，可比特)或气雾剂吸入治疗(万托林，沙丁胺醇)可以使气喘得到缓解",false));
        listData.add(new SingleLine("口服支气管扩张剂可以使气喘得到缓解，比如:美普清、爱纳灵、易坦静、舒喘灵、博利康尼",false));
        listData.add(new SingleLine("每次都需要补液才能缓解气喘症状",false));
        listData.add(new SingleLine("目前的所有治疗(包括雾化、口服、补液)都很难有效缓解气喘症状",false));
        listData.add(new SingleLine("不需要药物，可以自行缓解",false));
        listData.add(new SingleLine("说不清楚",false));
        adapter = new SingleLineAdapter(listData);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        // Restores only when the saved list reaches index 6. Each option is first cleared, then
        // checked if any saved answer's content equals its title exactly. For example, a saved
        // answer list holding only "说不清楚" leaves just the sixth option checked.
        if (AppState.sendData!=null&&AppState.sendData.getResult().size()>pageNum){
            for (int i = 0;i<listData.size();i++){
                listData.get(i).setClick(false);
                for (int j = 0;j<AppState.sendData.getResult().get(pageNum).getAnswer().size();j++){
                    if (AppState.sendData.getResult().get(pageNum).getAnswer().get(j).getContent().equals(listData.get(i).getTitle())){
                        listData.get(i).setClick(true);
                    }
                }

            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        AppState.activities.remove(this);
        super.onDestroy();
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the cv_item child toggles its entry, while the redraw below runs for any
                // child click.
                switch (view.getId()){
                    case R.id.cv_item:
                        if (listData.get(position).isClick()){
                            listData.get(position).setClick(false);
                        }else {
                            listData.get(position).setClick(true);
                        }
                        break;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // An empty selection only shows a toast and keeps the user on this page.
                if (adapter.getChecked().size()==0){
                    ToastUtil.showShort("您尚未选择！");
                }else {
                    SendDataGson.QuestionAnswer questionAnswer = new SendDataGson.QuestionAnswer();
                    questionAnswer.setQuestion(pageNumber);
                    questionAnswer.setAnswer(adapter.getChecked());
                    // An existing slot 6 is overwritten, so revisiting the page replaces the old
                    // answer. Otherwise the answer is appended at the end, which is slot 6 only
                    // when six entries are already there. With a null sendData nothing is stored,
                    // but the next page still opens.
                    if (AppState.sendData!=null&&AppState.sendData.getResult().size()>pageNum){
                        AppState.sendData.getResult().set(pageNum,questionAnswer);
                    }else if (AppState.sendData!=null){
                        AppState.sendData.getResult().add(questionAnswer);
                    }
                    startActivity(AsthmaTestActivity8.class);
                }
                break;
        }
    }
}
