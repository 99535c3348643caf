/*
 * Passes each message to VideoPreviewActivity.handleProgressMessage.
 */
package com.lanviza.myCollege.activity.video;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class PreviewHandler extends Handler {
    /**
     * A weak reference keeps queued messages from holding the activity alive. get() returns null
     * once the activity is collected, so the static method receives null then.
     */
    WeakReference<VideoPreviewActivity> activityRef;

    public PreviewHandler(VideoPreviewActivity videoPreviewActivity) {
        this.activityRef = new WeakReference<>(videoPreviewActivity);
    }

    @Override
    public final void handleMessage(Message message) {
        VideoPreviewActivity.handleProgressMessage(this.activityRef.get(), message);
    }
}
