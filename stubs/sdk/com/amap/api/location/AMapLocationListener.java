/*
 * Stand-in for AMap's location SDK (com.amap.api.location), which no registry serves: the
 * listener the app implements to receive a location from LocationManagerProxy.
 */
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {

    void onLocationChanged(AMapLocation location);
}
