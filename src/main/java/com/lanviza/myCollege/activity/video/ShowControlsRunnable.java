/*
 * Shows the player's loading view if it is not currently shown. isShown is false while any
 * ancestor is hidden, so in that case the view is still set visible.
 */
package com.lanviza.myCollege.activity.video;

import android.view.View;

final class ShowControlsRunnable implements Runnable {
    final VideoPlayerActivity activity;

    ShowControlsRunnable(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void run() {
        if (!this.activity.loadingView.isShown()) {
            this.activity.loadingView.setVisibility(View.VISIBLE);
        }
    }
}
