// Stand-in for the AMap 3D map SDK (maps service, GL and native: not served by any registry): the source of the my-location layer's fixes.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {

        void onLocationChanged(Location location);
    }
}
