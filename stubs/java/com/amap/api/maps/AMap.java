// Stand-in for the AMap 3D map SDK (maps service, GL and native: not served by any registry): the map controller; drawing calls draw nothing, the my-location layer drives the LocationSource.
package com.amap.api.maps;

import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

public class AMap {

    private final UiSettings mUiSettings = new UiSettings();
    private LocationSource mLocationSource;
    private boolean mMyLocationEnabled;

    AMap() {
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setLocationSource(LocationSource source) {
        mLocationSource = source;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    /**
     * Turning the layer on activates the location source with the layer's listener; turning it
     * off deactivates it.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (mLocationSource != null && enabled != mMyLocationEnabled) {
            if (enabled) {
                mLocationSource.activate(location -> {
                    // the blue dot is drawn by the renderer
                });
            } else {
                mLocationSource.deactivate();
            }
        }
        mMyLocationEnabled = enabled;
    }

    public void setCustomMapStylePath(String stylePath) {
    }

    public void setMapCustomEnable(boolean enable) {
    }

    public void moveCamera(CameraUpdate update) {
    }

    public void clear() {
    }

    public void addMarker(MarkerOptions options) {
    }
}
