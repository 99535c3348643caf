package com.lanviza.myCollege.activity.video;

import android.widget.SeekBar;

final class DisplaySeekListener implements SeekBar.OnSeekBarChangeListener {
	final VideoDisplayActivity activity;

	DisplaySeekListener(final VideoDisplayActivity vv) {
        this.activity = vv;
    }

    @Override
    public final void onProgressChanged(final SeekBar bar, final int i, final boolean b) {
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar bar) {
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar bar) {
        // Seeks only when the thumb is released, converting percent to milliseconds. For example,
        // 25 of 120000 ms gives 30000.
        int progress = (int) (bar.getProgress() * 1.0 / 100 * activity.videoView.getDuration());
        activity.videoView.seekTo(progress);
    }
}
