/*
 * Once the video is prepared, starts the streaming progress loop and installs the buffering
 * listener.
 */
package com.lanviza.myCollege.activity.video;

import android.media.MediaPlayer;

final class DisplayPreparedListener implements MediaPlayer.OnPreparedListener {
	final VideoDisplayActivity activity;

	DisplayPreparedListener(final VideoDisplayActivity vv) {
        this.activity = vv;
    }

    @Override
    public final void onPrepared(final MediaPlayer mediaplayer) {
        // A cached file already started the message 2 loop in onCreate, so only network playback
        // starts message 3, which also tracks buffering.
        if (!activity.localPlayback) {
            activity.handler.sendEmptyMessage(3);
        }
        mediaplayer.setOnInfoListener(new DisplayInfoListener(this));
    }
}
