/*
 * When preview playback ends, calls the activity's setCancelled and then, after 500 ms on the
 * preview handler, triggers a back press.
 */
package com.lanviza.myCollege.activity.video;

import android.media.MediaPlayer;

final class PreviewCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoPreviewActivity activity;

    PreviewCompletionListener(VideoPreviewActivity videoPreviewActivity) {
        this.activity = videoPreviewActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        VideoPreviewActivity.setCancelled(this.activity);
        String logMsg = "mOnCompletion------player.isPlaying=" + mediaPlayer.isPlaying();
        if (mediaPlayer != null) {
            // Posting the task delays the back press instead of running it inside the MediaPlayer
            // callback.
            this.activity.previewHandler.postDelayed(new PreviewBackPressRunnable(this), 500);
        }
    }
}
