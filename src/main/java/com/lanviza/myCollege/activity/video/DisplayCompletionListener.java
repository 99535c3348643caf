/*
 * Closes the video display screen when playback reaches the end, by finishing the activity passed
 * to the constructor.
 */
package com.lanviza.myCollege.activity.video;

import android.media.MediaPlayer;

final class DisplayCompletionListener implements MediaPlayer.OnCompletionListener {
	final VideoDisplayActivity activity;

	DisplayCompletionListener(final VideoDisplayActivity vv) {
        this.activity = vv;
    }

    @Override
    public final void onCompletion(final MediaPlayer mediaplayer) {
        activity.finish();
    }
}
