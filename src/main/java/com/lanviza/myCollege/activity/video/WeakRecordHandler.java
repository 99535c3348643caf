/*
 * Handler for the recording screen that holds the activity only through a weak reference and
 * passes each message to the activity's handleMessage. A queued message therefore does not keep a
 * finished activity in memory.
 */
package com.lanviza.myCollege.activity.video;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class WeakRecordHandler extends Handler {
	WeakReference<VideoRecordActivity> activityRef;
	
	public WeakRecordHandler(final VideoRecordActivity av) {
        activityRef = new WeakReference<VideoRecordActivity>(av);
    }

    @Override
    public final void handleMessage(final Message message) {
        // After collection, get() returns null, and the message is dropped.
        final VideoRecordActivity activity = activityRef.get();
        if (activity != null) activity.handleMessage(message);
    }
}
