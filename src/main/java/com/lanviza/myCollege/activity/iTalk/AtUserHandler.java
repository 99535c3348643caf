/*
 * Handler for AtUserListActivity that holds the activity only through a weak reference and, on
 * every message, calls the activity class's static access$4600 without reading the message.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class AtUserHandler extends Handler {
	WeakReference<AtUserListActivity> activityRef;

	public AtUserHandler(AtUserListActivity activity) {
		this.activityRef = new WeakReference<AtUserListActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		activityRef.get();
		AtUserListActivity.access$4600();
	}
}
