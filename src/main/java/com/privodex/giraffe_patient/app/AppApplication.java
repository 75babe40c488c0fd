package com.privodex.giraffe_patient.app;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.privodex.giraffe_patient.init.AppInitializer;
import com.privodex.giraffe_patient.service.GiraffeService;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.baseapp.BaseApplication;
import com.nathan.common.commonutils.HttpsUtils;
import com.nathan.common.commonutils.LogUtils;
import com.xdandroid.hellodaemon.DaemonEnv;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;

public class AppApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // The base class setup runs first, so the init steps below can rely on it.
        super.onCreate();
        initSettings();
        initModules();
        // The order is settings, then modules, then services. The first two are empty, so
        // initServices does all the work.
        initServices();
    }


    private void initSettings() {

    }

    private void initModules() {

    }

    /**
     * the service init method
     */
    private void initServices() {
        //log
        LogUtils.logInit(true);

        // This runs after logging is switched on, so anything it logs is kept.
        AppInitializer.init(this);

        //okhttp https certificates(jks/bks/p12/cer)
        InputStream is = null;
        // If the asset cannot be opened, the error is only printed, and is stays null. That null
        // still goes into the array below.
        try {
            is = getAssets().open("RapidSSL_SHA256_CA_GeoTrust_Global_CA_1.cer");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The client built from this single certificate stream is shared with Glide below.
        OkHttpClient okHttpClient = HttpsUtils.getOkHttpClient(new InputStream[]{is});
        // Glide fetches GlideUrl images through the same OkHttp client, so image loads use the
        // same HTTPS setup.
        Glide.get(getApplicationContext()).register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));

        // The restartVideo flag in child_sp is reset to false on every app start.
        SharedPrefsUtils.putValue(getAppContext(), "child_sp", "restartVideo", false);

        //set_alarm_clock
        DaemonEnv.initialize(this, GiraffeService.class, 360000);
        // Cleared before the start call, so a stop flag left over in this process does not carry
        // into this launch.
        GiraffeService.stopRequested = false;
        DaemonEnv.startServiceMayBind(GiraffeService.class);
    }
}
