// Stand-in for the AMap 3D map SDK (maps service, GL and native: not served by any registry): how the my-location layer is drawn.
package com.amap.api.maps.model;

public class MyLocationStyle {

    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle showMyLocation(boolean visible) {
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        return this;
    }

    public MyLocationStyle anchor(float u, float v) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }
}
