// Stand-in for the AMap 3D map SDK (maps service, GL and native: not served by any registry): a camera move.
package com.amap.api.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
