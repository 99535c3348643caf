package com.lanviza.myCollege.activity.video;

final class RecordUpdateTask implements Runnable {
	final VideoRecordActivity activity;

	RecordUpdateTask(final VideoRecordActivity err) {
        this.activity = err;
    }

    @Override
    public final void run() {
    	// The recorder is reset before the views are refreshed from it.
    	VideoRecordActivity.resetRecorder(activity);
    	VideoRecordActivity.refreshViews(activity);
    }
}
