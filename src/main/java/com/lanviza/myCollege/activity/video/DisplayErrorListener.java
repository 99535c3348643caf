/*
 * Handles a playback error on the display screen: it shows a long toast, drops the handler's
 * queued progress messages, shows the play button and both bars again, and finishes the activity.
 */
package com.lanviza.myCollege.activity.video;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

final class DisplayErrorListener implements MediaPlayer.OnErrorListener {
	final VideoDisplayActivity activity;

	DisplayErrorListener(final VideoDisplayActivity displayActivity) {
        this.activity = displayActivity;
    }

    @Override
    public final boolean onError(final MediaPlayer mediaPlayer, final int what, final int extra) {
        Toast.makeText(activity, "视频加载失败，请稍后重试", Toast.LENGTH_LONG).show();
        activity.handler.removeCallbacksAndMessages(null);
        activity.playButton.setVisibility(View.VISIBLE);
        activity.topBar.setVisibility(View.VISIBLE);
        activity.bottomBar.setVisibility(View.VISIBLE);
        activity.finish();
        // Returning true marks the error as handled, so the player does not go on to call its
        // completion listener.
        return true;
    }
}
