/*
 * Handles the end of playback in the player activity: it clears the stored position, calls the
 * activity's restartBuffering, and triggers a back press shortly after.
 */
package com.lanviza.myCollege.activity.video;

import android.media.MediaPlayer;
import android.util.Log;

final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoPlayerActivity activity;

    PlayerCompletionListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Log.d("player", "========================77end==========================");
        // playPercent holds a millisecond position, and the handler seeks to it on each reload, so
        // zeroing it makes the next load start from the beginning.
        this.activity.playPercent = 0;
        VideoPlayerActivity.restartBuffering(this.activity);
        if (mediaPlayer != null) {
            // The back press is posted on the activity's handler with a 500 ms delay instead of
            // running inside the player callback.
            this.activity.handler.postDelayed(new CompletionBackPressRunnable(this), 500);
        }
    }
}
