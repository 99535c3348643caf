/*
 * Turns the recording screen's record button back on. The click listener posts this task 2000 ms
 * after it disables the button.
 */
package com.lanviza.myCollege.activity.video;

final class EnableButtonTask implements Runnable {
	final RecordClickListener listener;

	EnableButtonTask(final RecordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.activity.recordButton.setEnabled(true);
    }
}
