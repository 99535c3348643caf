/*
 * Hides the player's loading view if it is currently shown. isShown also needs every ancestor to
 * be visible, so under a hidden parent nothing is changed.
 */
package com.lanviza.myCollege.activity.video;

import android.view.View;

final class HideControlsRunnable implements Runnable {
    final VideoPlayerActivity activity;

    HideControlsRunnable(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void run() {
        if (this.activity.loadingView.isShown()) {
            this.activity.loadingView.setVisibility(View.GONE);
        }
    }
}
