/*
 * Timer task that posts empty message 0 to the first step's smsWatcher handler, which moves the
 * countdown work from the timer thread onto the handler's looper thread.
 */
package com.lanviza.myCollege.activity.uRegister;

import java.util.TimerTask;

final class ChecksumTimerTask extends TimerTask {
    final StepFirstActivity activity;

    ChecksumTimerTask(StepFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.smsWatcher.sendEmptyMessage(0);
    }
}
