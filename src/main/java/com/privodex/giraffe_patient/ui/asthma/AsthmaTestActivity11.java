/*
 * Shows page 11 of 31 of the asthma questionnaire, a multiple-choice list of four options.
 * listData holds one SingleLine per option, with its title and a clicked flag; the adapter
 * displays it, and taps on an item's card toggle the flag. initView restores the flags from slot
 * 10 of the shared AppState.sendData result list. Next stores the adapter's checked entries as
 * question 11 in that slot before starting page 12.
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

public class AsthmaTestActivity11 extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.tv_page)
    TextView tvPage;
    int pageNumber = 11;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    SingleLineAdapter adapter;
    List<SingleLine> listData;
    /**
     * Zero-based slot in the shared result list, one less than pageNumber.
     */
    int pageNum = 10;
    @Override
    public int getLayoutId() {
        return R.layout.asthma_test_activity_11;
    }

    @Override
    public void initView() {
        if (!AppState.activities.contains(this)) {
            AppState.activities.add(this);
        }
        tvPage.setText(pageNumber + "/31");

        //填充列表
        listData = new ArrayList<>();
        listData.add(new SingleLine("特应性皮炎或荨麻疹", false));
        listData.add(new SingleLine("过敏性鼻炎", false));
        listData.add(new SingleLine("哮喘", false));
        listData.add(new SingleLine("无", false));

        adapter = new SingleLineAdapter(listData);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        //避免重复录杂，填入已填充内容
        if (AppState.sendData != null && AppState.sendData.getResult().size() > pageNum) {
            // Each option is reset, then marked if any stored content equals its title exactly.
            // For example, a stored "哮喘" re-checks only the third row.
            for (int i = 0; i < listData.size(); i++) {
                listData.get(i).setClick(false);
                for (int j = 0; j < AppState.sendData.getResult().get(pageNum).getAnswer().size(); j++) {
                    if (AppState.sendData.getResult().get(pageNum).getAnswer().get(j).getContent().equals(listData.get(i).getTitle())) {
                        listData.get(i).setClick(true);
                    }
                }
            }
        }
        // Refreshes the list after the restore loop may have changed the flags.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initPresenter() {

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
        // adapter must already exist here; initView creates it.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the cv_item view toggle a row, but the list is redrawn after any
                // child click.
                if (view.getId() == R.id.cv_item) {
                    // Several options can be selected together, including "无" alongside others,
                    // because nothing clears the other rows.
                    if (listData.get(position).isClick()) {//已选择，取消
                        listData.get(position).setClick(false);
                    } else {
                        listData.get(position).setClick(true);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // At least one option must be checked before the answer is saved.
                if (adapter.getChecked().size() == 0) {
                    ToastUtil.showShort("您尚未选择！");
                } else {
                    SendDataGson.QuestionAnswer bean = new SendDataGson.QuestionAnswer();
                    bean.setQuestion(pageNumber);
                    bean.setAnswer(adapter.getChecked());

                    //记录填写状态
                    if (AppState.sendData != null && AppState.sendData.getResult().size() > pageNum) {
                        AppState.sendData.getResult().set(pageNum, bean);
                    } else if (AppState.sendData != null) {
                        AppState.sendData.getResult().add(bean);
                    }

                    startActivity(AsthmaTestActivity12.class);
                }
                break;
        }
    }


}
