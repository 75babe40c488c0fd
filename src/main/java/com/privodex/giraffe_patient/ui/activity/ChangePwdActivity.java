/*
 * A screen for changing a password: the back icon closes it and the change button checks the three
 * inputs before handing them to the presenter. Input is trimmed and rejected with a toast if any
 * field is empty or the two new entries differ. The account id comes from shared preferences.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.ui.contract.ChangePwdContract;
import com.privodex.giraffe_patient.ui.model.ChangePwdModel;
import com.privodex.giraffe_patient.ui.presenter.ChangePwdPresenter;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.ToastUtil;

public class ChangePwdActivity extends BaseActivity<ChangePwdPresenter,ChangePwdModel> implements ChangePwdContract.View {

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
    @Bind(R.id.et_old_pwd)
    EditText etOldPwd;
    @Bind(R.id.et_new_pwd)
    EditText etNewPwd;
    @Bind(R.id.et_pwd_confirm)
    EditText etPwdConfirm;
    @Bind(R.id.tv_change)
    TextView tvChange;
    @Bind(R.id.cv_setting)
    CardView cvSetting;

    @Override
    public int getLayoutId() {
        return R.layout.change_pwd_activity;
    }

    @Override
    public void initPresenter() {
       // Only attaches the view and model; unlike the profile screen, nothing else is started at
       // creation.
       mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        ivLeft.setOnClickListener(this);
        tvChange.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_change:
                // Trimming happens before both checks, so input made only of spaces counts as
                // empty and surrounding spaces are never sent.
                String oldPwd = etOldPwd.getText().toString().trim();
                String newPwd = etNewPwd.getText().toString().trim();
                String newPwdConfirm = etPwdConfirm.getText().toString().trim();
                if(TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(newPwdConfirm)){
                    ToastUtil.showShort( "请把信息填写完整");
                    return;
                }
                // Reached only when all three are non-empty; for example "abc1" against "abc2"
                // stops here with a toast and sends nothing.
                if (!newPwd.equals(newPwdConfirm)) {
                    ToastUtil.showShort("两次密码填写不一致");
                    return;
                }
                //发送修改请求
                mPresenter.changePassword((String)SharedPrefsUtils.getValue(mContext,"child_sp","childId",""),oldPwd,newPwdConfirm);
                // newPwdConfirm is passed as the new password, which equals newPwd once the check
                // above has passed. The id falls back to "" when the "child_sp" preferences hold
                // no "childId".
                break;
        }
    }

    /**
     * Loading and error callbacks from the presenter do nothing visible here.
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
