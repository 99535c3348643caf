/*
 * Handles messages for ToggleCityActivity while holding it only through a WeakReference, so a
 * queued message does not keep a finished activity in memory.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 长时间没有定位成功，执行handler
 */
final class ToggleCityHandler extends
        Handler {
    WeakReference<ToggleCityActivity> activityRef;

    public ToggleCityHandler(ToggleCityActivity reference) {
        this.activityRef = new WeakReference<ToggleCityActivity>(reference);
    }

    public final void handleMessage(Message msg) {
        activityRef.get();

        ToggleCityActivity.noOp();
    }
}
