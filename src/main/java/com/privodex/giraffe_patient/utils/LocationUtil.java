/*
 * Wraps one AMap location client per process behind a singleton. init lazily builds a single-shot
 * client whose internal listener forwards each fix to the listener set most recently,
 * startLocation requests a fix, and destroy tears the client down and drops the listener. Set the
 * listener before starting, because a fix that arrives with no listener set is discarded.
 */
package com.privodex.giraffe_patient.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 说明：高德定位，单例。每次 start 只定位一次，结果交给最近一次 setListener 传入的监听。
 */
public class LocationUtil {

    private static LocationUtil instance;

    private final Context context;
    private AMapLocationClient client;
    private AMapLocationListener listener;

    private LocationUtil(Context context) {
        // Holding the application context rather than the caller's activity keeps this long-lived
        // singleton from retaining a screen.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so two threads cannot each create an instance; the context passed on later
     * calls is ignored.
     */
    public static synchronized LocationUtil getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtil(context);
        }
        return instance;
    }

    /**
     * Creates the client if there is none (first use or after destroy): one fix per start, with
     * the address filled in.
     */
    public LocationUtil init() {
        if (client == null) {
            client = new AMapLocationClient(context);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            client.setLocationOption(option);
            // The client gets this forwarder once, and it reads the field at delivery time, so
            // setListener takes effect without touching the client.
            client.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (listener != null) {
                        listener.onLocationChanged(location);
                    }
                }
            });
        }
        return this;
    }

    /**
     * Replaces the listener that receives fixes; the screen asking last gets them.
     */
    public LocationUtil setListener(AMapLocationListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        startLocation();
    }

    public void startLocation() {
        // init rebuilds the client if destroy has nulled it, so start after destroy works with no
        // separate init call.
        init();
        client.startLocation();
    }

    public void destroy() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            // Nulling lets the next init create a fresh client; a second destroy skips this block.
            client = null;
        }
        listener = null;
    }
}
