package com.privodex.giraffe_patient.init;

import com.privodex.giraffe_patient.api.ServiceProvider;
import com.privodex.giraffe_patient.app.AppApplication;
import com.nathan.common.commonutils.LogUtils;

/**
 * 说明：应用启动时的初始化，由 AppApplication 在打开日志之后调用
 */
public class AppInitializer {

    /**
     * Creates the Retrofit service provider that PatientApiClient uses, on the application
     * context, before any screen asks for it. HttpApi needs nothing set up: OkGo is ready on first
     * use.
     */
    public static void init(AppApplication app) {
        ServiceProvider.getInstance(app);
        LogUtils.logi("AppInitializer", "api services ready");
    }
}
