/*
 * Routes taps on the player screen's controls: back, a rotation toggle, the save dialog, and pause
 * or resume of the video view. Pausing and resuming also stop and restart the handler's message-0
 * loop, which refreshes the progress bar every second.
 */
package com.lanviza.myCollege.activity.video;

import android.view.View;

import com.lanviza.myCollege.R;

final class PlayerControlClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    PlayerControlClickListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back /*R.id.btn_back*/:
                this.activity.onBackPressed();
                return;
            case R.id.video_rotate:
                // An orientation value of 1 requests 0 (landscape); any other value requests 1
                // (portrait).
                if (this.activity.orientation == 1) {
                    this.activity.setRequestedOrientation(0);
                    return;
                } else {
                    this.activity.setRequestedOrientation(1);
                    return;
                }
            case R.id.video_save:
                VideoPlayerActivity.showSaveDialog(this.activity);
                return;
            // Tapping the video area only pauses. While the video is already paused the tap does
            // nothing, so resuming goes through the play button.
            case R.id.controlLayer:
                if (this.activity.videoView.isPlaying()) {
                    this.activity.videoView.pause();
                    this.activity.playButton.setVisibility(View.VISIBLE);
                    // Removing the pending message 0 stops the one-second progress refresh while
                    // the video is paused.
                    this.activity.handler.removeMessages(0);
                    return;
                }
                return;
            case R.id.play_button:
                if (!this.activity.videoView.isPlaying()) {
                    this.activity.videoView.start();
                    this.activity.playButton.setVisibility(View.GONE);
                    // Restarts the progress loop, because message 0 reposts itself every second
                    // once it has been handled.
                    this.activity.handler.sendEmptyMessage(0);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
