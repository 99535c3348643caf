/*
 * Recovers from a playback error in the player activity. It records where playback stood, resets
 * the player and asks the handler to reload the cached file with message 2, which acts only while
 * seeking is true.
 */
package com.lanviza.myCollege.activity.video;

import android.media.MediaPlayer;
import android.util.Log;

final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    final VideoPlayerActivity activity;

    PlayerErrorListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.d("player", "========================88error==========================");
        // Setting seeking arms the reload in the handler's message 2 and 3 cases.
        this.activity.seeking = true;
        this.activity.bytes = this.activity.videoView.getCurrentPosition();
        Log.d("player", "seekPosition==" + this.activity.bytes);
        VideoPlayerActivity videoPlayerActivity = this.activity;
        // bufferPercent counts errors here; once the incremented count reaches 100, no further
        // retry is scheduled.
        videoPlayerActivity.bufferPercent = videoPlayerActivity.bufferPercent + 1;
        mediaPlayer.reset();
        if (this.activity.bufferPercent < 100) {
            // Give the download some time to catch up before retrying
            if (this.activity.totalLength < this.activity.currentLength) {
                this.activity.handler.sendEmptyMessageDelayed(2, 2000);
            } else {
                this.activity.handler.sendEmptyMessage(2);
            }
            this.activity.updateProgress();
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true;
    }
}
