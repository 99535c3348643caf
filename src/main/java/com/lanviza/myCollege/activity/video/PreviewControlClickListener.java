/*
 * Routes taps on the preview screen: back, pause on the video area, resume on the play button,
 * share, and delete. The playMode flag follows whether the video is playing, and the activity's
 * timer is stopped or started together with it.
 */
package com.lanviza.myCollege.activity.video;

import android.view.View;

import com.lanviza.myCollege.R;

final class PreviewControlClickListener implements View.OnClickListener {
    final VideoPreviewActivity activity;

    PreviewControlClickListener(VideoPreviewActivity videoPreviewActivity) {
        this.activity = videoPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back /*R.id.btn_back*/:
                this.activity.onBackPressed();
                return;
            case R.id.controlLayer:
                // Both pause and resume are ignored once playFailed is true, so a video that
                // failed to play cannot be toggled.
                if (this.activity.playMode && !this.activity.playFailed) {
                    // playMode is cleared before pausing, so that a later tap on the play button
                    // passes the check below.
                    this.activity.playMode = false;
                    this.activity.videoView.pause();
                    this.activity.playButton.setVisibility(View.VISIBLE);
                    this.activity.stopTimer();
                    return;
                }
                return;
            case R.id.play_button:
                if (!this.activity.playMode && !this.activity.playFailed) {
                    this.activity.playMode = true;
                    this.activity.videoView.start();
                    this.activity.playButton.setVisibility(View.GONE);
                    // The timer restarts only together with playback, so it never runs while
                    // playMode is false through these taps.
                    this.activity.startTimer();
                    return;
                }
                return;
            case R.id.share_button:
                VideoPreviewActivity.shareVideo(this.activity);
                return;
            case R.id.delete:
                VideoPreviewActivity.showDeleteDialog(this.activity);
                return;
            default:
                return;
        }
    }
}
