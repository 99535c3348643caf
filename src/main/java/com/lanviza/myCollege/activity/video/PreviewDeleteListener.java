/*
 * Handles the buttons of the preview's delete dialog. Only the button whose text equals tag
 * deletes the video file, stops playback and the timer, and finishes with result -1, which is
 * RESULT_OK.
 */
package com.lanviza.myCollege.activity.video;

import com.lanviza.myCollege.dialog.DialogButtonListener;

import java.io.File;

final class PreviewDeleteListener implements DialogButtonListener {
    final VideoPreviewActivity activity;
    private final String tag;

    PreviewDeleteListener(VideoPreviewActivity videoPreviewActivity, String btnText) {
        this.activity = videoPreviewActivity;
        this.tag = btnText;
    }

    @Override
    public final void onBtnClick(String btnText) {
        if (this.tag.equals(btnText)) {
            // videoUri is used as a file path here; a missing file skips deletion, but the screen
            // still closes.
            File file = new File(this.activity.videoUri);
            if (file.exists()) {
                file.delete();
            }
            this.activity.videoView.stopPlayback();
            this.activity.stopTimer();
            this.activity.setResult(-1);
            this.activity.finish();
        }
    }
}
