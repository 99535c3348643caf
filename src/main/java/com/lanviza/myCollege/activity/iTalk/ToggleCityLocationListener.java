/*
 * Receives the AMap location result. It stops locating and cancels the pending timeout task. It
 * then either records the location and applies the located city, or shows a failure toast and
 * reports failure.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.location.Location;
import android.os.Bundle;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.lanviza.myCollege.widget.MyToast;

/**
 * 处理定位的监听
 */
final class ToggleCityLocationListener implements AMapLocationListener {

    final ToggleCityActivity activity;

    ToggleCityLocationListener(ToggleCityActivity activity) {
        this.activity = activity;
    }

    /**
     * The android LocationListener methods belong to the interface and are left empty; only the
     * AMapLocation overload acts.
     */
    public final void onLocationChanged(Location location) {
    }

    public final void onLocationChanged(AMapLocation location) {
        this.activity.stopLocating();
        // Removes the pending timeoutTask so it cannot run after this result has been handled.
        this.activity.handler.removeCallbacks(this.activity.timeoutTask);
        if (location != null) {
            // Stored on the activity before applyLocatedCity, which takes no argument, runs.
            this.activity.amapLocation = location;
            ToggleCityActivity.onLocated(this.activity, location);
            this.activity.applyLocatedCity();
        } else {
            MyToast.makeText(this.activity.context, "定位失败", Toast.LENGTH_SHORT);
            ToggleCityActivity.onLocateFailed(this.activity);
        }
    }

    public final void onProviderDisabled(String provider) {
    }

    public final void onProviderEnabled(String provider) {
    }

    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
