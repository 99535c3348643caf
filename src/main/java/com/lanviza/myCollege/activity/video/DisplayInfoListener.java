package com.lanviza.myCollege.activity.video;

import android.media.MediaPlayer;
import android.view.View;

final class DisplayInfoListener implements MediaPlayer.OnInfoListener {
	final DisplayPreparedListener preparedListener;

	DisplayInfoListener(final DisplayPreparedListener pp) {
        this.preparedListener = pp;
    }

    @Override
    public final boolean onInfo(final MediaPlayer mediaplayer, final int i, final int j) {
        // 701 and 702 are MediaPlayer's buffering start and end codes. They show and hide the
        // loading image during playback.
        if (i == 701) {
            preparedListener.activity.loadingView.setVisibility(View.VISIBLE);
        } else if (i == 702) {
            preparedListener.activity.loadingView.setVisibility(View.GONE);
        }
        return false;
    }
}
