/*
 * Holds its BindPhoneActivity weakly, so queued messages do not keep it alive. It passes each
 * message to BindPhoneActivity.handleCountdown, and the reference may already be null by then.
 */
package com.lanviza.myCollege.activity.uLogin;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class WeakActivityHandler extends Handler {
	WeakReference<BindPhoneActivity> activityRef;

	public WeakActivityHandler(BindPhoneActivity activity) {
		this.activityRef = new WeakReference<>(activity);
	}

	@Override
	public final void handleMessage(Message message) {
		BindPhoneActivity.handleCountdown(
				this.activityRef.get(),
				message);
	}
}
