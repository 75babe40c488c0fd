// Stand-in for the AMap 3D map SDK (maps service, GL and native: not served by any registry): builds marker images.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor();
    }
}
