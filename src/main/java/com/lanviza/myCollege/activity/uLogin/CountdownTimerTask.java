/*
 * Each Timer tick only posts an empty what-0 message to activity.worker, so that handler does the
 * updating, not the Timer thread.
 */
package com.lanviza.myCollege.activity.uLogin;

import java.util.TimerTask;

//定时任务
final class CountdownTimerTask extends TimerTask {
	final BindPhoneActivity activity;

	CountdownTimerTask(BindPhoneActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.worker.sendEmptyMessage(0);
	}
}
