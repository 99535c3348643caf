/*
 * Runs the player activity's playback steps on the handler's thread, chosen by message number.
 * Message 0 refreshes the progress bar and time labels and reposts itself every second; 1 starts
 * the first playback from the partly downloaded file; 2 reloads after an error; 3 handles the end
 * of the download; 4 and 5 show failure toasts. VideoDownloadRunnable sends messages 0 to 5,
 * PlayerErrorListener sends 2, and the click listener starts or stops the message-0 loop. Each
 * case works through the activity's shared fields, such as savedPath, playPercent and seeking.
 */
package com.lanviza.myCollege.activity.video;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lanviza.myCollege.util.FileUtils;

import java.io.File;

final class PlayerHandler extends Handler {
    final VideoPlayerActivity activity;

    PlayerHandler(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // The bar runs from 0 to 100, so both values set below are percentages. For
                // example, the secondary value is 30 when 3,000,000 bytes are cached of a
                // 10,000,000-byte response.
                this.activity.progressBar.setMax(100);
                if (this.activity.videoView.isPlaying()) {
                    VideoPlayerActivity videoPlayerActivity = this.activity;
                    int currentPosition = this.activity.videoView.getCurrentPosition();
                    // playPercent keeps this millisecond position so that later reloads can seek
                    // back to it.
                    videoPlayerActivity.playPercent = currentPosition;
                    int duration = this.activity.videoView.getDuration();
                    // Example: a position of 30,000 ms in a 120,000 ms video gives 25.
                    this.activity.progressBar.setProgress((int) ((((double) currentPosition) * 1.0d) / ((double) duration) * 100.0d));
                    int elapsedSec = currentPosition / 1000;
                    int durationSec = duration / 1000;
                    // Whole seconds are split into minutes and seconds: 30 s shows as 00:30, and a
                    // 120 s duration shows as / 02:00.
                    this.activity.timeView.setText(String.format("%02d:%02d", elapsedSec / 60, elapsedSec % 60));
                    this.activity.durationView.setText(String.format(" / %02d:%02d", durationSec / 60, durationSec % 60));
                }
                // Secondary progress shows how much of the video is cached
                this.activity.progressBar.setSecondaryProgress((int) ((((double) this.activity.totalLength) * 1.0d) / ((double) this.activity.currentLength) * 100.0d));
                // The message reposts itself every second even while the video is paused;
                // removeMessages(0) in the click listener is what breaks the loop.
                this.activity.handler.sendEmptyMessageDelayed(0, 1000);
                break;
            case 1:
                Log.d("player", "========================11==========================");
                // The file check is only logged; playback goes ahead whether or not the file
                // exists.
                File file = new File(this.activity.savedPath);
                Log.d("player", "file info" + file.exists() + "==" + file.length());
                // Message 1 arrives once the download has written its first threshold, so this
                // plays a file that is still growing.
                this.activity.videoView.setVideoPath(this.activity.savedPath);
                this.activity.videoView.seekTo(this.activity.playPercent);
                this.activity.videoView.start();
                this.activity.startProgressTimer();
                break;
            case 2:
                Log.d("player", "========================55==========================");
                // Acts only after PlayerErrorListener has set seeking; otherwise the periodic
                // message 2 from the download does nothing.
                if (this.activity.seeking) {
                    Log.d("player", "========================22==========================");
                    this.activity.videoView.setVideoPath(this.activity.savedPath);
                    this.activity.videoView.seekTo(this.activity.playPercent);
                    this.activity.videoView.start();
                    this.activity.startProgressTimer();
                    // Clearing the flag makes later copies of message 2 do nothing until the next
                    // error.
                    this.activity.seeking = false;
                }
                break;
            case 3:
                Log.d("player", "========================33==========================");
                // Message 3 is sent when the download's response stream ends.
                if (this.activity.seeking) {
                    Log.d("player", "========================44==========================");
                    this.activity.videoView.setVideoPath(this.activity.savedPath);
                    // Playback resumes at the last recorded position in the finished file.
                    this.activity.videoView.seekTo(this.activity.playPercent);
                    this.activity.videoView.start();
                    this.activity.startProgressTimer();
                    this.activity.seeking = false;
                } else if (this.activity.playbackFailed) {
                    String videoUrl = this.activity.originalUrl;
                    this.activity.savedPath = new StringBuilder(String.valueOf(this.activity.mediaDir)).append(FileUtils.md5(videoUrl)).toString();
                    // savedPath is updated to the new name before this rename, so the setVideoPath
                    // call below loads the renamed file.
                    this.activity.mediaFile.renameTo(new File(this.activity.savedPath));
                    // localDir and fileName are updated so that VideoPlayerSaveListener copies the
                    // renamed file.
                    this.activity.localDir = this.activity.mediaDir;
                    this.activity.fileName = FileUtils.md5(videoUrl);
                    this.activity.videoView.setVideoPath(this.activity.savedPath);
                    this.activity.videoView.seekTo(this.activity.playPercent);
                    this.activity.videoView.start();
                    this.activity.startProgressTimer();
                }
                break;
            case 4:
                // Message 4 comes from a socket timeout in the download.
                VideoPlayerActivity.showToast(this.activity, "网络连接超时，请稍后再试！");
                break;
            case 5:
                // Message 5 covers an unknown content length or any other download exception.
                VideoPlayerActivity.showToast(this.activity, "获取文件大小失败，请稍后再试！");
                break;
            default:
                break;
        }
        super.handleMessage(message);
    }
}
