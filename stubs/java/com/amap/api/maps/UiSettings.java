// Stand-in for the AMap 3D map SDK (maps service, GL and native: not served by any registry): the on-map controls.
package com.amap.api.maps;

public class UiSettings {

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
