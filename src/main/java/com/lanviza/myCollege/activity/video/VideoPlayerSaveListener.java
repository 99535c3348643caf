/*
 * Saves the player's cached video to the camera folder when the dialog button whose text equals
 * tag is pressed.
 */
package com.lanviza.myCollege.activity.video;

import android.widget.Toast;
import com.lanviza.myCollege.dialog.DialogButtonListener;
import com.lanviza.myCollege.util.AppUtil;
import com.lanviza.myCollege.util.DateUtils;
import com.lanviza.myCollege.util.FileUtils;
import com.lanviza.myCollege.widget.MyToast;

import java.io.File;

final class VideoPlayerSaveListener implements DialogButtonListener {
    final VideoPlayerActivity activity;
    private final String tag;

    VideoPlayerSaveListener(VideoPlayerActivity videoPlayerActivity, String btnText) {
        this.activity = videoPlayerActivity;
        this.tag = btnText;
    }

    @Override
    public final void onBtnClick(String name) {
        if (this.tag.equals(name)) {
            // localDir and fileName point at the cache file; after a finished download, the
            // handler's message 3 updates both to the renamed file.
            String cachedPath = this.activity.localDir + this.activity.fileName;
            // With no cached file, nothing is copied and no toast is shown.
            if (new File(this.activity.localDir + this.activity.fileName).exists()) {
                // The name parameter is reused for the album file name, which is a timestamp to
                // the second plus .mp4.
                name = DateUtils.formatNow("yyyyMMdd_HHmmss") + ".mp4";
                String cameraDirPath = AppUtil.getCameraDirPath();
                FileUtils.createDir(cameraDirPath);
                FileUtils.copyFile(cachedPath, cameraDirPath + name);
                MyToast.makeText(this.activity.context, "已经将视频保存到相册", Toast.LENGTH_SHORT);
            }
        }
    }
}
