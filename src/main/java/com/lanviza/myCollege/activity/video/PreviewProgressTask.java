/*
 * Timer task that sends message 0 to the preview handler on each run, moving the progress work
 * from the timer thread onto the handler's thread.
 */
package com.lanviza.myCollege.activity.video;

import java.util.TimerTask;

final class PreviewProgressTask extends TimerTask {
    final VideoPreviewActivity activity;

    PreviewProgressTask(VideoPreviewActivity videoPreviewActivity) {
        this.activity = videoPreviewActivity;
    }

    @Override
    public final void run() {
        this.activity.previewHandler.sendEmptyMessage(0);
    }
}
