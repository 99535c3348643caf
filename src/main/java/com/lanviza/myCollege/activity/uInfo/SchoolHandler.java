package com.lanviza.myCollege.activity.uInfo;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class SchoolHandler extends Handler {

    /**
     * A weak reference lets a finished activity be collected while messages are queued, so get()
     * may hand null to SchoListActivity.handleMessage.
     */
    WeakReference<SchoListActivity> activityRef;

    public SchoolHandler(SchoListActivity activity) {
        activityRef = new WeakReference<SchoListActivity>(activity);
    }

    public void handleMessage(Message msg) {
        SchoListActivity.handleMessage(activityRef.get(), msg);
    }
}
