/*
 * Shows the splash layout, asks for phone, camera, microphone, storage and location permissions
 * through HiPermission, and then routes the user onward. When the permission flow closes or
 * finishes, the same setup runs. A device unique ID is saved to the common_sp preferences, JPush
 * is started with that ID as its alias, and _doSkip is scheduled two seconds later. _doSkip either
 * hands a saved auto-login key and the unique ID to the presenter, or, with no key, wipes the
 * parent and child preferences and opens the guide or main screen. initPresenter wires the
 * presenter to this view and model.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.Manifest;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.ui.contract.SplashContract;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.privodex.giraffe_patient.ui.model.SplashModel;
import com.privodex.giraffe_patient.ui.presenter.SplashPresenter;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.UniqueIDUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

public class SplashActivity extends BaseActivity<SplashPresenter, SplashModel> implements SplashContract.View {


    @Bind(R.id.iv_logo)
    ImageView ivLogo;
    @Bind(R.id.tv_name)
    TextView tvName;
    /**
     * Holds the last auto-login key that _doSkip read from parent_sp; an empty value means no
     * saved login.
     */
    private String autoLoginKey;

    @Override
    public void initPresenter() {
        // Connects the presenter to this activity as its view and to the model, so
        // patientAutoLogin in _doSkip has both to work with.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Lays the screen under a translucent bar, then builds the permission list. Each item
        // pairs a permission with its label string and icon, and the two storage entries share one
        // icon.
        SetTranslanteBar();
        List<PermissionItem> permissions = new ArrayList<>();
        permissions.add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, getString(R.string.permission_cus_item_phone), R.drawable.permission_ic_phone));
        permissions.add(new PermissionItem(Manifest.permission.CAMERA, getString(R.string.permission_cus_item_camera), R.drawable.permission_ic_camera));
        permissions.add(new PermissionItem(Manifest.permission.RECORD_AUDIO, getString(R.string.permission_cus_item_audio), R.drawable.permission_ic_micro_phone));
        permissions.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.permission_cus_item_read), R.drawable.permission_ic_storage));
        permissions.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_cus_item_write), R.drawable.permission_ic_storage));
        permissions.add(new PermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, getString(R.string.permission_cus_item_location), R.drawable.permission_ic_location));

        // The callback decides when the splash ends: onClose and onFinish move on to the next
        // screen. onDeny and onGuarantee only log the result for a single permission, so a denial
        // does not by itself stop the app from moving on.
        HiPermission.create(mContext)
                .permissions(permissions)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                        //用户关闭权限申请
                        Log.i("AudioRoute", "onClose");
                        // The skip is delayed 2000 ms and posted to this thread's looper, so it
                        // runs only after this callback returns; the UniqueID written below is
                        // therefore already stored when _doSkip reads it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                _doSkip();
                            }
                        }, 2000);
                        //获取唯一id
                        SharedPrefsUtils.putValue(mContext, "common_sp", "UniqueID", UniqueIDUtil.getUniqueID(mContext));
                        LogUtils.logi("UniqueID=" + UniqueIDUtil.getUniqueID(mContext));
                        LogUtils.logi("UniqueID=" + (String)SharedPrefsUtils.getValue(mContext, "common_sp", "UniqueID", ""));
                        //初始化推送
                        JPushInterface.setDebugMode(true);     // 设置开启日志
                        JPushInterface.init(mContext);     // 初始化 JPush
                        // Registers the same unique ID as the push alias; the result callback
                        // ignores the returned code, alias and tags.
                        JPushInterface.setAlias(mContext, UniqueIDUtil.getUniqueID(mContext), new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {

                            }
                        });
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "orderPercent", "30");

                    }

                    @Override
                    public void onFinish() {
                        // Runs the same steps as onClose, so reaching the end of the permission
                        // flow leads to the same delayed skip and push setup.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                _doSkip();
                            }
                        }, 2000);
                        //获取唯一id
                        SharedPrefsUtils.putValue(mContext, "common_sp", "UniqueID", UniqueIDUtil.getUniqueID(mContext));
                        LogUtils.logi("UniqueID=" + UniqueIDUtil.getUniqueID(mContext));
                        LogUtils.logi("UniqueID=" + (String)SharedPrefsUtils.getValue(mContext, "common_sp", "UniqueID", ""));
                        //初始化推送
                        JPushInterface.setDebugMode(true);     // 设置开启日志
                        JPushInterface.init(mContext);     // 初始化 JPush
                        JPushInterface.setAlias(mContext, UniqueIDUtil.getUniqueID(mContext), new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {

                            }
                        });
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "orderPercent", "30");

                    }

                    @Override
                    public void onDeny(String permission, int position) {
                        //权限被拒绝
                        Log.i("AudioRoute", "onDeny");
                    }

                    @Override
                    public void onGuarantee(String permission, int position) {
                        //权限被获取
                        Log.i("AudioRoute", "onGuarantee");
                    }
                });
    }

    /**
     * Routes the user once the splash delay ends. A non-empty saved key means an earlier login:
     * the presenter gets the key and the stored unique ID, and this activity stays open until the
     * presenter responds. With no key, the parent and child preferences are cleared first.
     */
    private void _doSkip() {
        autoLoginKey = (String)SharedPrefsUtils.getValue(mContext, "parent_sp", "autoLoginParentKey", "");
        if (!TextUtils.isEmpty(autoLoginKey)) {
            mPresenter.patientAutoLogin(autoLoginKey, (String)SharedPrefsUtils.getValue(mContext, "common_sp", "UniqueID", ""));
        } else {
            SharedPrefsUtils.clearPrefs(mContext, "parent_sp");
            SharedPrefsUtils.clearPrefs(mContext, "child_sp");
            // isFirstOpen defaults to true, so a device that never stored the flag sees
            // GuideActivity; once it is false, MainActivity opens instead. Either way the splash
            // is finished, so back does not return to it.
            if ((boolean)SharedPrefsUtils.getValue(mContext, "common_sp", "isFirstOpen", true)) {
                startActivity(GuideActivity.class);
            } else {
                startActivity(MainActivity.class);
            }
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void setListener() {

    }

    /**
     * Loading and error callbacks from the presenter do nothing on this screen.
     */
    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {

    }
}
