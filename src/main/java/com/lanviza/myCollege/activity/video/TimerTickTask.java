/*
 * On each timer tick, sends message 0 to the recording activity's handler, so the update runs on
 * that handler's thread.
 */
package com.lanviza.myCollege.activity.video;

import java.util.TimerTask;

final class TimerTickTask extends TimerTask {
	final VideoRecordActivity activity;

	TimerTickTask(final VideoRecordActivity err) {
        this.activity = err;
    }

    @Override
    public final void run() {
        activity.handler.sendEmptyMessage(0);
    }
}
