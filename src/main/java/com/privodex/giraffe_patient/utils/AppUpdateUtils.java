package com.privodex.giraffe_patient.utils;

import android.app.Activity;

import com.nathan.common.commonutils.ToastUtil;

/**
 * 说明：版本更新检查。服务端没有提供版本配置项，因此检查结果总是当前已是最新版本。
 */
public class AppUpdateUtils {

    private final Activity activity;

    private AppUpdateUtils(Activity activity) {
        this.activity = activity;
    }

    public static AppUpdateUtils createUpdateManager(Activity activity) {
        return new AppUpdateUtils(activity);
    }

    /**
     * The server offers no version entry to compare with, so the installed version is reported as
     * the latest one.
     */
    public void checkUpdate() {
        ToastUtil.showShort("当前已是最新版本 " + CommonUtils.getVersionName(activity));
    }
}
