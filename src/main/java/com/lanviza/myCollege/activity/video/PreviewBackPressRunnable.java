/*
 * Triggers the preview activity's back press through the completion listener that posted it 500 ms
 * after playback ended.
 */
package com.lanviza.myCollege.activity.video;

final class PreviewBackPressRunnable implements Runnable {
    final PreviewCompletionListener completionListener;

    PreviewBackPressRunnable(PreviewCompletionListener previewCompletionListener) {
        this.completionListener = previewCompletionListener;
    }

    @Override
    public final void run() {
        this.completionListener.activity.onBackPressed();
    }
}
