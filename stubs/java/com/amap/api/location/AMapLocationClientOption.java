// Stand-in for the AMap location SDK (location service: not served by any registry): how a client locates.
package com.amap.api.location;

public class AMapLocationClientOption {

    boolean onceLocation;
    boolean needAddress = true;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }
}
