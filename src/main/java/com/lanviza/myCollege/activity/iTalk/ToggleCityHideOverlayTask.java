/*
 * Hides the floating letter tip of the city list when run.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.view.View;

/**
 * 隐藏字母弹出框
 */
final class ToggleCityHideOverlayTask implements Runnable {
    final ToggleCityActivity activity;

    private ToggleCityHideOverlayTask(ToggleCityActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    ToggleCityHideOverlayTask(ToggleCityActivity activity, byte unused) {
        this(activity);
    }

    public final void run() {
        this.activity.tipText.setVisibility(View.GONE);
    }
}
