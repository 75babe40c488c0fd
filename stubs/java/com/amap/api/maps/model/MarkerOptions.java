// Stand-in for the AMap 3D map SDK (maps service, GL and native: not served by any registry): a marker to add.
package com.amap.api.maps.model;

public class MarkerOptions {

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
