/*
 * Seeks the display screen's video when the user releases the seek bar. Moves made during a drag
 * are ignored.
 */
package com.lanviza.myCollege.activity.video;

import android.widget.SeekBar;

final class DisplaySeekListener implements SeekBar.OnSeekBarChangeListener {
	final VideoDisplayActivity activity;

	DisplaySeekListener(final VideoDisplayActivity displayActivity) {
        this.activity = displayActivity;
    }

    @Override
    public final void onProgressChanged(final SeekBar bar, final int progress, final boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar bar) {
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar bar) {
        // The bar runs from 0 to 100, so progress is a percentage of the duration. For example, 40
        // on a 90000 ms video seeks to 36000 ms.
        int progress = (int) (bar.getProgress() * 1.0 / 100 * activity.videoView.getDuration());
        activity.videoView.seekTo(progress);
    }
}
