/*
 * Triggers the player activity's back press through the completion listener that created it; that
 * listener posts it 500 ms after playback ends.
 */
package com.lanviza.myCollege.activity.video;

final class CompletionBackPressRunnable implements Runnable {
    final PlayerCompletionListener completionListener;

    CompletionBackPressRunnable(PlayerCompletionListener playerCompletionListener) {
        this.completionListener = playerCompletionListener;
    }

    @Override
    public final void run() {
        this.completionListener.activity.onBackPressed();
    }
}
