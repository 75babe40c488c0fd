/*
 * Settings screen that opens the account and about screens, clears the app's cache directory and
 * shows its size, runs an update check and logs the user out. initView fills the cache label, and
 * setListener routes six views' clicks to onClick, which dispatches on view id. Logout goes
 * through a confirmation dialog whose confirm action tells the server the user is offline, wipes
 * stored parent and child data, stops the background service and closes the screen.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.os.Environment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.service.GiraffeService;
import com.privodex.giraffe_patient.ui.view.SwitchButton;
import com.privodex.giraffe_patient.utils.AppUpdateUtils;
import com.privodex.giraffe_patient.utils.FileUtils;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.xdandroid.hellodaemon.AbsWorkService;

public class SettingActivity extends BaseActivity {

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
    @Bind(R.id.tv_blue)
    TextView tvBlue;
    @Bind(R.id.ll_account)
    LinearLayout llAccount;
    @Bind(R.id.switch_button)
    SwitchButton switchButton;
    @Bind(R.id.ll_msg_tip)
    LinearLayout llMsgTip;
    @Bind(R.id.ll_about)
    LinearLayout llAbout;
    @Bind(R.id.ll_clear)
    LinearLayout llClear;
    @Bind(R.id.ll_update)
    LinearLayout llUpdate;
    @Bind(R.id.cv_setting)
    CardView cvSetting;
    @Bind(R.id.tv_exit)
    TextView tvExit;
    @Bind(R.id.tv_cache)
    TextView tvCache;

    @Override
    public void initPresenter() {

    }

    /**
     * Only the cache size label needs filling at start; the other views keep their layout content.
     */
    @Override
    public void initView() {
        updateCacheSize();


    }

    /**
     * switchButton and llMsgTip get no listener here, so taps on them never reach onClick.
     */
    @Override
    public void setListener() {
        ivLeft.setOnClickListener(this);
        llAccount.setOnClickListener(this);
        llClear.setOnClickListener(this);
        llAbout.setOnClickListener(this);
        llUpdate.setOnClickListener(this);
        tvExit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_account:
                startActivity(AccountActivity.class);
                break;
            case R.id.ll_about:
                startActivity(AboutGiraffeActivity.class);
                break;
            case R.id.ll_clear:
                // Deletes the cache directory through FileUtils and then recomputes the label, so
                // the shown size reflects what remains after deletion.
                FileUtils.deleteDir(getCacheDir().getAbsolutePath(), true);
                updateCacheSize();
                break;
            case R.id.ll_update:
                // Each tap builds a new update manager bound to this activity and starts a check.
                AppUpdateUtils manager = AppUpdateUtils.createUpdateManager(this);
                manager.checkUpdate();
                break;
            case R.id.tv_exit:
                // Only the confirm button has an action; cancel passes null and just dismisses.
                startMsgDialog("提示", "确认要退出登录么？", "取消",
                        "确认",
                        null,
                        (dialog, index) -> {
                            //通知后台用户离线
                            HttpApi.getInstance().init2().userOffline((String) SharedPrefsUtils.getValue(mContext,"child_sp","childId",""),"2");
                            //清空用户数据
                            SharedPrefsUtils.clearPrefs(mContext,"parent_sp");
                            // child_sp is cleared only after its childId was read for the offline
                            // call above; clearing it earlier would send the empty-string default
                            // instead.
                            SharedPrefsUtils.clearPrefs(mContext,"child_sp");
                            //结束掉守护服务
                            AbsWorkService.cancelJobAlarmSub();
                            // The job alarm is cancelled before the service is asked to stop.
                            // common_sp is not among the cleared preferences, so the
                            // serviceisworking flag written next outlives the logout.
                            GiraffeService.requestStop();
                            SharedPrefsUtils.putValue(mContext,"common_sp","serviceisworking",false);
                            finish();
                        });
                break;
        }

    }

    /**
     * Sets tvCache to FileUtils.getFolderSize of the cache directory. When external storage is not
     * mounted, or when measuring throws, the label keeps whatever text it had and the exception is
     * only printed.
     */
    private void updateCacheSize() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            try {
                tvCache.setText(FileUtils.getFolderSize(getCacheDir()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity;
    }
}
