/*
 * Lets a parent attach to a child record by confirming a verification code and choosing a
 * relation. initView reads the child id and the parent phone from the "child_sp" preferences,
 * shows the phone masked, and fills a seven-entry relation grid with the first entry selected.
 * Requesting a code goes through the presenter and starts a 60-second countdown on the button.
 * Binding first checks that the code has six characters, then passes both stored child ids, the
 * parent id, the code and the chosen relation to the presenter. The countdown is cancelled in
 * onDestroy.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.adapter.RelationAdapter;
import com.privodex.giraffe_patient.bean.demobean.LocalRelationBean;
import com.privodex.giraffe_patient.ui.contract.BindChildContract;
import com.privodex.giraffe_patient.ui.model.BindChildModel;
import com.privodex.giraffe_patient.ui.presenter.BindChildPresenter;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：添加孩子
 */
public class BindChildActivity extends BaseActivity<BindChildPresenter, BindChildModel> implements BindChildContract.View{

    /**
     * Intent extra key; when it is absent, isFromRegister defaults to false and is reported to the
     * presenter through isFromRegister().
     */
    public static final String BIND_CHILD_IS_FROM_REGISTER = "bindChildIsFromRegister";
    /**
     * The countdown ticks once per second for 60 seconds, so the button shows the remaining
     * seconds before it is enabled again.
     */
    public static final long GET_CODE_INTERVAL = 1000;
    public static final long GET_CODE_TIME = 60*1000;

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
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_getcode)
    TextView tvGetcode;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_bind)
    TextView tvBind;
    @Bind(R.id.relation_grid)
    GridView relationGrid;

    private boolean isFromRegister;

    private String childParentPhone;
    private String childId;
    private MyCountDowner countDowner;

    private RelationAdapter gridAdapter;
    private List<LocalRelationBean> relationDatas;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        isFromRegister = getIntent().getBooleanExtra(BIND_CHILD_IS_FROM_REGISTER,false);
        countDowner= new MyCountDowner(GET_CODE_TIME,GET_CODE_INTERVAL);
        childId = (String) SharedPrefsUtils.getValue(mContext,"child_sp","bindChildIdOld","");
        childParentPhone = (String)SharedPrefsUtils.getValue(mContext,"child_sp","bindChildParentPhone","");
        // Masks the middle of the phone: "12345678901" gives "123" + "****" + "8901". The stored
        // value needs at least seven characters, or substring throws.
        tvPhone.setText(childParentPhone.substring(0,3)+"****"+childParentPhone.substring(7));
        relationDatas = new ArrayList<>();
        // The first relation starts checked, so getChildRelation has a selection even if the user
        // never taps the grid.
        relationDatas.add(new LocalRelationBean(true,"爸爸"));
        relationDatas.add(new LocalRelationBean(false,"妈妈"));
        relationDatas.add(new LocalRelationBean(false,"爷爷"));
        relationDatas.add(new LocalRelationBean(false,"奶奶"));
        relationDatas.add(new LocalRelationBean(false,"外公"));
        relationDatas.add(new LocalRelationBean(false,"外婆"));
        relationDatas.add(new LocalRelationBean(false,"其它"));
        gridAdapter = new RelationAdapter(mContext,relationDatas);
        relationGrid.setAdapter(gridAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_bind_child;
    }

    @Override
    public void setListener() {
        ivLeft.setOnClickListener(this);
        tvGetcode.setOnClickListener(this);
        tvBind.setOnClickListener(this);
        relationGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckBox relationCb = (CheckBox)view.findViewById(R.id.relation_cb);
                // Tapping an already checked relation changes nothing. Otherwise only the tapped
                // position ends up checked, which keeps exactly one selection, and the adapter is
                // given the updated list.
                if (!relationCb.isChecked()){
                    for (int i = 0; i < relationDatas.size(); i++){
                        LocalRelationBean bean = relationDatas.get(i);

                        if (position == i){
                            bean.setChecked(true);
                        }else {
                            bean.setChecked(false);
                        }
                    }
                    gridAdapter.setRelations(relationDatas);
                    relationCb.setChecked(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_getcode:
                getCode();
                break;
            case R.id.tv_bind:
                // After trimming, the code must be non-empty and exactly six characters before any
                // request is made; each failed check shows a toast and stops.
                String codeS = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(codeS)){
                    ToastUtil.showShort("请填写验证码");
                    return;
                }
                if (codeS.length()!=6){
                    ToastUtil.showShort("验证码输入有误");
                    return;
                }
                // The preference values are read again at click time rather than reusing childId,
                // and the relation comes from the grid's currently checked entry.
                mPresenter.bindChild((String)SharedPrefsUtils.getValue(mContext,"child_sp","bindChildIdOld",""),
                        (String)SharedPrefsUtils.getValue(mContext,"parent_sp","parentId",""),codeS,getChildRelation(),
                        (String)SharedPrefsUtils.getValue(mContext,"child_sp","bindChildIdNow",""));
                break;
        }
    }

    public void getCode(){
        // Only if checkPhone accepts the stored phone is the request sent; the countdown then
        // starts right after the request is handed to the presenter, whatever its outcome.
        if (mPresenter.checkPhone(childParentPhone)){
            mPresenter.sendCheckMsg(childId);
            if (countDowner!=null){
                countDowner.start();
            }
        }
    }

    private String getChildRelation(){
        for (int i = 0; i < relationDatas.size(); i++){
            LocalRelationBean bean = relationDatas.get(i);
            if (bean.isChecked()){
                return bean.getRelationName();
            }
        }
        // Falls back to the first relation name if no entry is checked.
        return "爸爸";
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching tvGetcode after the screen is destroyed.
        if (countDowner!=null){
            countDowner.cancel();
        }
    }

    /**
     * Drives the code button: every tick disables it and shows the whole seconds left (59400 ms
     * left formats as 59), and onFinish re-enables it with its normal text.
     */
    class MyCountDowner extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDowner(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetcode.setEnabled(false);
            tvGetcode.setText(String.format(getString(R.string.register_code_click), millisUntilFinished/1000));
        }

        @Override
        public void onFinish() {
            tvGetcode.setEnabled(true);
            tvGetcode.setText(R.string.register_getCode);
        }
    }

    @Override
    public boolean isFromRegister() {
        return isFromRegister;
    }
}
