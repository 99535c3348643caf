package com.lanviza.myCollege.activity.video;

final class RecordUpdateTask implements Runnable {
	final VideoRecordActivity activity;

	RecordUpdateTask(final VideoRecordActivity err) {
        this.activity = err;
    }

    @Override
    public final void run() {
    	// The recorder has started: the section now counts as recording and the progress timer runs.
    	activity.setRecordingStarted();
    	activity.startTimer();
    }
}
