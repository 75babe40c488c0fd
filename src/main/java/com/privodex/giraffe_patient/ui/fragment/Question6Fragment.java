/*
 * Collects a yes/no answer with up to three checkbox items under yes, and records it in the
 * "child_sp" preferences. onCheckedChanged shows or hides the checkbox card for the radios and
 * keeps map in step with the boxes. Tapping tv_commit runs saveMsg, which stores a flag and, for
 * yes, the checked items as JSON, then posts 6 on "questionFragmentPage".
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.demobean.AnswerHasPassDisease;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.base.BaseFragment;
import com.nathan.common.commonutils.ToastUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Question6Fragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener{

    @Bind(R.id.rb_answer1)
    RadioButton rbAnswer1;
    @Bind(R.id.rb_answer2)
    RadioButton rbAnswer2;
    @Bind(R.id.cb_item1)
    CheckBox cbItem1;
    @Bind(R.id.cb_item2)
    CheckBox cbItem2;
    @Bind(R.id.cb_item3)
    CheckBox cbItem3;
    @Bind(R.id.ll_passDisease)
    CardView llPassDisease;
    @Bind(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Holds one entry per checked box under the fixed keys "item1" to "item3", each built from the
     * box's trimmed label. The fixed keys stop a box from being added twice.
     */
    private Map<String,AnswerHasPassDisease> map = new HashMap<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.question6_fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {
        rbAnswer1.setOnCheckedChangeListener(this);
        rbAnswer2.setOnCheckedChangeListener(this);
        tvCommit.setOnClickListener(this);

        cbItem1.setOnCheckedChangeListener(this);
        cbItem2.setOnCheckedChangeListener(this);
        cbItem3.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.rb_answer1:
                // Only checking a radio acts here, so the card keeps its current visibility when a
                // radio is unchecked.
                if (b) {
                    llPassDisease.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rb_answer2:
                if (b) {
                    llPassDisease.setVisibility(View.GONE);
                }
                break;
            case R.id.cb_item1:
                if (b){
                    // If the key is already present, the callback leaves without replacing the
                    // entry, so the stored label is the one from the first check.
                    if (map.containsKey("item1")){
                        return;
                    }
                    AnswerHasPassDisease disease = new AnswerHasPassDisease(compoundButton.getText().toString().trim());
                    map.put("item1",disease);
                }else {
                    // Unchecking drops the entry, so map always holds exactly the boxes that are
                    // checked.
                    if (map.containsKey("item1")){
                        map.remove("item1");
                    }
                }
                break;
            case R.id.cb_item2:
                if (b){
                    if (map.containsKey("item2")){
                        return;
                    }
                    AnswerHasPassDisease disease = new AnswerHasPassDisease(compoundButton.getText().toString().trim());
                    map.put("item2",disease);
                }else {
                    if (map.containsKey("item2")){
                        map.remove("item2");
                    }
                }
                break;
            case R.id.cb_item3:
                if (b){
                    if (map.containsKey("item3")){
                        return;
                    }
                    AnswerHasPassDisease disease = new AnswerHasPassDisease(compoundButton.getText().toString().trim());
                    map.put("item3",disease);
                }else {
                    if (map.containsKey("item3")){
                        map.remove("item3");
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_commit:
                saveMsg();
                break;
        }
    }

    private void saveMsg(){
        // With the second answer or neither radio checked, only "0" is written and the map is
        // ignored, even if boxes are still checked under the hidden card.
        if (rbAnswer1.isChecked()){
            // Yes with no box checked shows a toast and returns before anything is stored or
            // posted.
            if (map.isEmpty()){
                ToastUtil.showShort("请勾选疾病史选项");
                return;
            }

            Collection<AnswerHasPassDisease> collection = map.values();
            // HashMap values come in no fixed order, so the JSON list need not follow item1 to
            // item3. Boxes 1 and 3 checked give a two-element array of their labels in either
            // order.
            List<AnswerHasPassDisease> list = new ArrayList<>(collection);
            SharedPrefsUtils.putValue(getContext(), "child_sp", "userAnswerPastDisease", "1");
            String infos = new Gson().toJson(list);
            SharedPrefsUtils.putValue(getContext(), "child_sp", "userAnswerPastDiseaseInfo", infos);

        }else {
            SharedPrefsUtils.putValue(getContext(), "child_sp", "userAnswerPastDisease", "0");
        }

        //保存请求数据后才传递
        mRxManager.post("questionFragmentPage",6);
    }

}
