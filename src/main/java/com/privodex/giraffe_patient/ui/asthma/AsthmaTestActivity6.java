/*
 * Asks question 6 of 31 as a multi-select list of twelve possible wheeze triggers, where each row
 * toggles independently. initView registers the activity in AppState.activities, builds the
 * unchecked rows and re-checks any row whose title appears among the saved answers for this
 * question. Next refuses to continue with no row checked; otherwise it stores every checked row as
 * this question's answer in the shared result list and opens AsthmaTestActivity7. onDestroy
 * unregisters the activity.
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

public class AsthmaTestActivity6 extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView          ivBack;
    @Bind(R.id.tv_next)
    TextView           tvNext;
    @Bind(R.id.tv_page)
    TextView           tvPage;
    @Bind(R.id.rv_list)
    RecyclerView       rvList;
    SingleLineAdapter  adapter;
    List<SingleLine>   listData;
    int pageNumber = 6;
    /**
     * pageNum, 5, is the zero-based result-list slot of question 6.
     */
    int pageNum    = pageNumber - 1;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (!AppState.activities.contains(this)) AppState.activities.add(this);

        tvPage.setText("6/31");

        listData = new ArrayList<>();
        listData.add(new SingleLine("感冒、气管炎、肺炎等呼吸道疾病诱发气喘", false));
        listData.add(new SingleLine("吸入冷空气诱发气喘", false));
        listData.add(new SingleLine("季节转换，尤其是秋冬季或春季出现气喘", false));
        listData.add(new SingleLine("空气污染，当PM2.5浓度增高或明显雾霾天诱发气喘", false));
        listData.add(new SingleLine("运动、跑步、上楼、登山等运动后出现咳嗽/气喘", false));
        listData.add(new SingleLine("尘螨，日常生活中进入有地毯的环境，接触到羽毛枕或灰尘、家中大扫除，、进入空调房间就会打喷嚏/咳嗽", false));
        listData.add(new SingleLine("花粉，外出吸入柳絮或其他植物出现咳嗽/气喘", false));
        listData.add(new SingleLine("动物变应原，接触宠物后出现打喷嚏/咳嗽", false));
        listData.add(new SingleLine("日常生活中吸入刺激性或有害气体，如烟草、烟雾、异味出现打喷嚏/咳嗽/气喘", false));
        listData.add(new SingleLine("食物因素，吃海鲜、芒果等可疑的食物诱发气喘", false));
        listData.add(new SingleLine("精神因素，情绪变化、受到家长或老师的指责出现不愉快的心境时可能会诱发气喘", false));
        listData.add(new SingleLine("说不清楚", false));


        adapter = new SingleLineAdapter(listData);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);


        // A row is checked if any saved answer entry matches its title, so several saved entries
        // restore several checked rows; rows matching none stay cleared.
        if (AppState.sendData != null && AppState.sendData.getResult().size() > pageNum) {
            for (int i = 0; i < listData.size(); i++) {
                listData.get(i).setClick(false);
                for (int j = 0; j < AppState.sendData.getResult().get(pageNum).getAnswer().size(); j++) {
                    if (AppState.sendData.getResult().get(pageNum).getAnswer().get(j).getContent().equals(listData.get(i).getTitle())) {
                        listData.get(i).setClick(true);
                    }
                }
            }
        }

        // Rows changed after setAdapter, so the list is redrawn.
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
                // A click on cv_item flips that row's flag; the redraw below runs for every child
                // click.
                if (view.getId() == R.id.cv_item) {
                    if (listData.get(position).isClick()) {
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
    public int getLayoutId() {
        return R.layout.asthma_test_activity_6;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // At least one row must be checked: otherwise a short toast is shown and the page
                // stays open without saving.
                if (adapter.getChecked().size() == 0) {
                    ToastUtil.showShort("您尚未选择！");
                    return;
                }
                SendDataGson.QuestionAnswer answer = new SendDataGson.QuestionAnswer();
                answer.setQuestion(pageNumber);
                // The answer list comes from the adapter's checked rows, so it can hold several
                // entries.
                answer.setAnswer(adapter.getChecked());

                // With at least 6 entries, slot 5 is overwritten; otherwise the answer is
                // appended, which puts it at slot 5 only when exactly 5 entries exist. When
                // sendData is null nothing is stored, yet the next page opens.
                if (AppState.sendData != null && AppState.sendData.getResult().size() > pageNum) {
                    AppState.sendData.getResult().set(pageNum, answer);
                } else if (AppState.sendData != null) {
                    AppState.sendData.getResult().add(answer);
                }


                startActivity(AsthmaTestActivity7.class);

                break;
        }
    }
}
