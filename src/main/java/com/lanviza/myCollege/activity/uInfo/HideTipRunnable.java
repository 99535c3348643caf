/*
 * Hides the school list's letter hint view by setting it to GONE.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.view.View;

final class HideTipRunnable implements Runnable {
    private final SchoListActivity activity;

    HideTipRunnable(SchoListActivity a) {
        activity = a;
    }

    public void run() {
        activity.letterHint.setVisibility(View.GONE);
    }
}
