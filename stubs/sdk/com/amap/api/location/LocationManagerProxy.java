/*
 * Stand-in for AMap's location SDK (com.amap.api.location), which no registry serves: it asks
 * the platform LocationManager for updates (network provider for "lbs", GPS as well when
 * enabled) and hands each location to the app's listener as an AMapLocation.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import java.util.HashMap;
import java.util.Map;

public class LocationManagerProxy {

    private final LocationManager locationManager;

    private boolean gpsEnable;

    private final Map<AMapLocationListener, LocationListener> listeners =
            new HashMap<AMapLocationListener, LocationListener>();

    private LocationManagerProxy(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    public void setGpsEnable(boolean enable) {
        gpsEnable = enable;
    }

    public void requestLocationUpdates(String provider, long minTime, float minDistance,
            final AMapLocationListener listener) {
        LocationListener forward = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(new AMapLocation(location));
            }
        };
        listeners.put(listener, forward);
        // The provider argument is ignored, so every request goes to the platform network
        // provider, plus GPS when setGpsEnable(true) came first; AMap instead uses the provider it
        // is given.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minTime, minDistance, forward);
        if (gpsEnable) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, minDistance, forward);
        }
    }

    public void removeUpdates(AMapLocationListener listener) {
        LocationListener forward = listeners.remove(listener);
        if (forward != null) {
            locationManager.removeUpdates(forward);
        }
    }

    public void destory() {
        for (LocationListener forward : listeners.values()) {
            locationManager.removeUpdates(forward);
        }
        listeners.clear();
    }
}
