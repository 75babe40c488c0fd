// Stand-in for the AMap 3D map SDK (maps service, GL and native: not served by any registry): a marker image.
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
