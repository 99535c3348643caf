/*
 * Pauses the display screen's video on any touch while it plays, then shows the play button and
 * both bars again.
 */
package com.lanviza.myCollege.activity.video;

import android.view.MotionEvent;
import android.view.View;

final class DisplayTouchListener implements View.OnTouchListener {
	final VideoDisplayActivity activity;

	DisplayTouchListener(final VideoDisplayActivity vv) {
        this.activity = vv;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionevent) {
        if (activity.videoView.isPlaying()) {
            activity.videoView.pause();
            activity.playButton.setVisibility(View.VISIBLE);
            activity.topBar.setVisibility(View.VISIBLE);
            activity.bottomBar.setVisibility(View.VISIBLE);
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
