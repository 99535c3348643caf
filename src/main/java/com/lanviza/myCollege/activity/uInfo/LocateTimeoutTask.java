/*
 * Runs when locating takes too long: it stops locating and, if no location was ever received,
 * shows a failure toast and runs the activity's failure handling.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.widget.Toast;
import com.lanviza.myCollege.widget.MyToast;

final class LocateTimeoutTask implements Runnable {

    private final SchoListActivity activity;

    LocateTimeoutTask(SchoListActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        activity.stopLocating();
        if (activity.aMapLocation == null) {
            MyToast.makeText(activity.context23, "定位失败", Toast.LENGTH_LONG);
            SchoListActivity.onLocateFailed(activity);
        }
    }
}
