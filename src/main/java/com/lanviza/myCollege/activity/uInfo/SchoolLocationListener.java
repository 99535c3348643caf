/*
 * Receives the map location result for the school list. Any result stops locating and cancels the
 * pending timeout task; a non-null location is stored, passed to updateLocation and applied, while
 * null shows a failure toast and runs the failure path. The android.location callbacks do nothing.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.widget.Toast;
import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.lanviza.myCollege.widget.MyToast;

final class SchoolLocationListener implements AMapLocationListener {

    private final SchoListActivity activity;

    SchoolLocationListener(SchoListActivity a) {
        activity = a;
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        activity.stopLocating();
        // Removing the timeout task keeps LocateTimeoutTask from reporting a failure after a
        // result has arrived.
        activity.mainHandler.removeCallbacks(activity.locationTimeoutTask);
        if (aMapLocation != null) {
            // Stored first so the timeout check and the later steps see a non-null location.
            activity.aMapLocation = aMapLocation;
            SchoListActivity.updateLocation(activity, aMapLocation);
            activity.applyLocation();
        } else {
            MyToast.makeText(activity.context23, "定位失败", Toast.LENGTH_LONG);
            SchoListActivity.onLocateFailed(activity);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
