/*
 * Shows or hides the display screen's loading image as the player reports buffering. It reaches
 * the activity through the prepared listener that installed it.
 */
package com.lanviza.myCollege.activity.video;

import android.media.MediaPlayer;
import android.view.View;

final class DisplayInfoListener implements MediaPlayer.OnInfoListener {
	final DisplayPreparedListener preparedListener;

	DisplayInfoListener(final DisplayPreparedListener displayPreparedListener) {
        this.preparedListener = displayPreparedListener;
    }

    @Override
    public final boolean onInfo(final MediaPlayer mediaPlayer, final int what, final int extra) {
        // 701 and 702 are MediaPlayer's buffering start and end info codes.
        if (what == 701) {
            preparedListener.activity.loadingView.setVisibility(View.VISIBLE);
        } else if (what == 702) {
            preparedListener.activity.loadingView.setVisibility(View.GONE);
        }
        // Returning false reports the info as not consumed. Other codes are ignored.
        return false;
    }
}
