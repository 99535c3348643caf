/*
 * Finishes a save that needed a download. When the download completes, it moves the file into the
 * activity's mediaFile and copies it to the camera folder under a timestamp name. It then posts
 * itself to the UI thread, where run shows the confirmation toast, so one object serves as both
 * listener and Runnable.
 */
package com.lanviza.myCollege.activity.video;

import android.widget.Toast;

import com.lanviza.myCollege.dialog.DownloadListener;
import com.lanviza.myCollege.util.AppUtil;
import com.lanviza.myCollege.util.DateUtils;
import com.lanviza.myCollege.util.FileUtils;
import com.lanviza.myCollege.widget.MyToast;

import java.io.File;

final class VideoDisplayDownloadCallback implements DownloadListener, Runnable {
    final VideoDisplaySaveListener parentListener;

    VideoDisplayDownloadCallback(VideoDisplaySaveListener videoDisplaySaveListener) {
        this.parentListener = videoDisplaySaveListener;
    }

    @Override
    public final void onComplete(String path) {
        String videoName = "VideoDisplay----------onComplete==" + path;
        File file = new File(path);
        // If the downloaded file is absent, nothing is copied and no toast appears.
        if (file.exists()) {
            file.renameTo(this.parentListener.activity.mediaFile);
            videoName = DateUtils.formatNow("yyyyMMdd_HHmmss") + ".mp4";
            String cameraDirPath = AppUtil.getCameraDirPath();
            FileUtils.createDir(cameraDirPath);
            // The copy reads from mediaFile, so it depends on the rename above; the name follows
            // the year-to-second pattern plus .mp4.
            FileUtils.copyFile(this.parentListener.activity.mediaFile.getAbsolutePath(), cameraDirPath + videoName);
            // Runs on the download thread, so the toast is shown on the main thread
            this.parentListener.activity.runOnUiThread(this);
        }
    }

    @Override
    public final void run() {
        MyToast.makeText(this.parentListener.activity.context, "已经将视频保存到相册", Toast.LENGTH_SHORT);
    }
}
