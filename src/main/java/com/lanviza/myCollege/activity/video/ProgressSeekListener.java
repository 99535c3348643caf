/*
 * Seeks the player when the user releases the seek bar; the other two callbacks are left empty.
 */
package com.lanviza.myCollege.activity.video;

import android.widget.SeekBar;

final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final VideoPlayerActivity activity;

    ProgressSeekListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The bar holds a percentage, converted with integer math: 40 % of a 250,000 ms video
        // gives 100,000 ms.
        int progress = (int) (seekBar.getProgress() * this.activity.videoView.getDuration() / 100 * 1.0);
        this.activity.videoView.seekTo(progress);
        // Playback restarts after every seek, even if the video was paused before.
        this.activity.videoView.start();
        this.activity.startProgressTimer();
    }
}
