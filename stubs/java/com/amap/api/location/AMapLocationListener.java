// Stand-in for the AMap location SDK (location service: not served by any registry): receives fixes and failures.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
