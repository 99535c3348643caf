/*
 * Does the save work off the UI thread and reports the result to the recording activity's handler:
 * message 1 on success and message 2 on failure.
 */
package com.lanviza.myCollege.activity.video;

import android.util.Pair;

final class SaveVideoThread extends Thread {
	final VideoRecordActivity activity;
	private final Pair pair;

	SaveVideoThread(final VideoRecordActivity err, final Pair map) {
        this.activity = err;
        this.pair = map;
    }

    @Override
    public final void run() {
        boolean flag;
        // With a pair, its Integer and String go to rotateVideo together with mergedVideoName.
        // Without one, the recorded sections are merged.
        if (pair != null) {
            flag = activity.rotateVideo(((Integer) pair.first).intValue(), (String) pair.second, activity.mergedVideoName);
        } else {
            flag = activity.mergeVideos();
        }
        if (!flag) {
        	activity.handler.sendEmptyMessage(2);
        } else {
        	activity.handler.sendEmptyMessage(1);
        }
    }
}
