/*
 * Handles the save dialog on the display screen. For the button whose text equals tag, it copies
 * the cached video into the camera folder, or downloads the video first when no cached copy
 * exists. The album copy is named from the current time to the second.
 */
package com.lanviza.myCollege.activity.video;

import android.widget.Toast;
import com.lanviza.myCollege.dialog.DialogButtonListener;
import com.lanviza.myCollege.util.AppUtil;
import com.lanviza.myCollege.util.DateUtils;
import com.lanviza.myCollege.util.DownloadManager;
import com.lanviza.myCollege.util.DownloadTask;
import com.lanviza.myCollege.util.FileUtils;
import com.lanviza.myCollege.widget.MyToast;

import java.io.File;

final class VideoDisplaySaveListener implements DialogButtonListener {
    final VideoDisplayActivity activity;
    private final String tag;

    VideoDisplaySaveListener(VideoDisplayActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final void onBtnClick(String btnText) {
        if (this.tag.equals(btnText)) {
            // mediaDir is joined to fileName by plain concatenation, so it must end with a path
            // separator.
            String cachedPath = this.activity.mediaDir + this.activity.fileName;
            File file = new File(this.activity.mediaDir + this.activity.fileName);
            String cameraDirPath = AppUtil.getCameraDirPath();
            FileUtils.createDir(cameraDirPath);
            String albumName = DateUtils.formatNow("yyyyMMdd_HHmmss") + ".mp4";
            // An existing file with this timestamp name, for instance from a save in the same
            // second, is not overwritten; the toast is still shown.
            if (new File(cameraDirPath, albumName).exists()) {
                MyToast.makeText(this.activity.context, "已经将视频保存到相册", Toast.LENGTH_SHORT);
                return;
            } else if (file.exists()) {
                FileUtils.copyFile(cachedPath, cameraDirPath + albumName);
                MyToast.makeText(this.activity.context, "已经将视频保存到相册", Toast.LENGTH_SHORT);
                return;
            } else {
                // Not cached locally yet: download it first, the callback copies it afterwards
                DownloadTask downloadTask = new DownloadTask(this.activity.mediaDir, this.activity.url);
                downloadTask.setListener(new VideoDisplayDownloadCallback(this));
                DownloadManager.getInstance().enqueue(downloadTask);
                return;
            }
        }
    }
}
