/*
 * Ends a locating attempt that has run too long and, if no location was obtained, shows a failure
 * toast and reports locating as failed.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.widget.Toast;

import com.lanviza.myCollege.widget.MyToast;

/**
 * 定位超时
 */
final class ToggleCityLocateTimeout implements Runnable {
    final ToggleCityActivity activity;

    ToggleCityLocateTimeout(ToggleCityActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.stopLocating();
        // If a location has already arrived, this run only stops locating.
        if (this.activity.amapLocation == null) {
            MyToast.makeText(this.activity.context, "定位失败", Toast.LENGTH_SHORT);
            ToggleCityActivity.onLocateFailed(this.activity);
        }
    }
}
