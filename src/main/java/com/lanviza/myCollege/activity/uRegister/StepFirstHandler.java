/*
 * Handler that passes each countdown message to StepFirstActivity.handleCountdown. It holds the
 * activity only through a weak reference, so pending messages do not keep a destroyed activity
 * alive. As a result, the activity passed on may be null.
 */
package com.lanviza.myCollege.activity.uRegister;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class StepFirstHandler extends Handler {
    WeakReference<StepFirstActivity> activityRef;

    public StepFirstHandler(StepFirstActivity activity) {
        activityRef = new WeakReference<StepFirstActivity>(activity);
    }

    @Override
    public final void handleMessage(Message msg) {
        StepFirstActivity activity = activityRef.get();
        StepFirstActivity.handleCountdown(activity, msg);
    }
}
