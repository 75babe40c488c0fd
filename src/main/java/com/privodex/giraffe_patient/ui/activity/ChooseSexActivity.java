/*
 * Lets the user pick a child's sex, then opens AddChildMsgActivity with childSex "1" for male or
 * "2" for female, plus the isFromRegister flag. The launching intent's keyIntentAddChildType
 * chooses the flow: with 0 it starts the next screen and closes this one, and with 1 it starts
 * that screen for a result and relays whatever comes back to this screen's own caller.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.nathan.common.base.BaseActivity;

/**
 * <p>功能描述：选择宝宝性别界面</p>
 */

public class ChooseSexActivity extends BaseActivity {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ll_male)
    LinearLayout llMale;
    @Bind(R.id.ll_female)
    LinearLayout llFemale;


    private boolean isFromRegister;// 是否是注册后添加宝宝的跳转
    public static final String IS_FROM_REGISTER = "isFromRegister";//boolean类型,true表示从注册的跳转
    /**
     * Defaults to 0 when the extra is absent; a value other than 0 or 1 makes both sex rows do
     * nothing.
     */
    private int type;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("请添加一个孩子");
        isFromRegister = getIntent().getBooleanExtra(IS_FROM_REGISTER, false);
        type = getIntent().getIntExtra("keyIntentAddChildType", 0);
    }

    @Override
    public void setListener() {
        llMale.setOnClickListener(this);
        llFemale.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.choose_sex_activity;
    }

    @Override
    public void onClick(View v) {
        // The intent is built on every click, including the back icon, where it is simply
        // discarded.
        Intent intent = new Intent(mContext, AddChildMsgActivity.class);
        intent.putExtra(IS_FROM_REGISTER, isFromRegister);
        switch (v.getId()) {
            case R.id.ll_male: //男
                intent.putExtra("childSex", "1");
                if (type == 0) {
                    startActivity(intent);
                    finish();
                } else if (type == 1) {
                    intent.putExtra("keyIntentAddChildType", 1);
                    // Waits for AddChildMsgActivity under request code 10001, and this screen
                    // stays open so onActivityResult can forward the outcome.
                    startActivityForResult(intent, 10001);
                }
                break;
            case R.id.ll_female: //女
                intent.putExtra("childSex", "2");
                if (type == 0) {
                    startActivity(intent);
                    finish();
                } else if (type == 1) {
                    intent.putExtra("keyIntentAddChildType", 1);
                    startActivityForResult(intent, 10001);
                }
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result, whatever its request or result code, is passed up with result code 10001 and
        // the same data, and then this screen closes.
        setResult(10001, data);
        finish();
    }
}
