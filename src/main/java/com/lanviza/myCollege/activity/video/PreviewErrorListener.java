/*
 * Marks preview playback as failed through setPlayFailed and shows a failure toast.
 */
package com.lanviza.myCollege.activity.video;

import android.widget.Toast;
import android.media.MediaPlayer;

import com.lanviza.myCollege.widget.MyToast;

final class PreviewErrorListener implements MediaPlayer.OnErrorListener {
    final VideoPreviewActivity activity;

    PreviewErrorListener(VideoPreviewActivity videoPreviewActivity) {
        this.activity = videoPreviewActivity;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        VideoPreviewActivity.setPlayFailed(this.activity);
        MyToast.makeText(this.activity.context, "视频播放失败", Toast.LENGTH_SHORT);
        // Returning true marks the error as handled, so the completion listener and its delayed
        // back press are not triggered.
        return true;
    }
}
