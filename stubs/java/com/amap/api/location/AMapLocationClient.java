// Stand-in for the AMap location SDK (location service: not served by any registry): the device position comes from the system properties giraffe.location.lat/.lng (and .city, .address, .poi); without them locating fails.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    /** The SDK's code for "no GPS, Wi-Fi or cell information, cannot locate". */
    private static final int ERROR_NO_POSITION = 13;
    /** The SDK's default interval between fixes when not locating once. */
    private static final long INTERVAL = 2000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;

    private final Runnable mLocate = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) {
                mListener.onLocationChanged(locate());
            }
            if (!mOption.onceLocation) {
                mHandler.postDelayed(this, INTERVAL);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    /**
     * Fixes are delivered on the main thread, never inside this call.
     */
    public void startLocation() {
        mHandler.removeCallbacks(mLocate);
        mHandler.post(mLocate);
    }

    public void stopLocation() {
        mHandler.removeCallbacks(mLocate);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        String lat = System.getProperty("giraffe.location.lat");
        String lng = System.getProperty("giraffe.location.lng");
        if (lat == null || lng == null) {
            location.errorCode = ERROR_NO_POSITION;
            return location;
        }
        location.setLatitude(Double.parseDouble(lat));
        location.setLongitude(Double.parseDouble(lng));
        location.setTime(System.currentTimeMillis());
        if (mOption.needAddress) {
            location.city = System.getProperty("giraffe.location.city", "");
            location.address = System.getProperty("giraffe.location.address", "");
            location.poiName = System.getProperty("giraffe.location.poi", "");
        }
        return location;
    }
}
