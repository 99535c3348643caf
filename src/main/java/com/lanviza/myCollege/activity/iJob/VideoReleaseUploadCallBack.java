/*
 * Receives the result of uploading the recorded video. On success it stores the returned thumbnail
 * and video URLs in activity.videoInfo and then submits the form through submitVideoInfo. Failure
 * and cancel both clear those two URLs and show a toast, so no half-filled video info remains
 * afterwards.
 */
package com.lanviza.myCollege.activity.iJob;

import android.widget.Toast;
import com.lanviza.myCollege.bean.app.upload.UploadInfo;
import com.lanviza.myCollege.upload.qiniu.UploadBack;
import com.lanviza.myCollege.widget.MyToast;

final class VideoReleaseUploadCallBack implements UploadBack {

    final VideoReleaseActivity activity;

    VideoReleaseUploadCallBack(VideoReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(UploadInfo uploadInfo) {
        String thumb = uploadInfo.getThumbUrl();
        String video = uploadInfo.getVideoUrl();
        // Order matters: both URLs go into videoInfo before submitVideoInfo is called.
        activity.videoInfo.setThumb(thumb);
        activity.videoInfo.setVideo(video);
        //视频上传成功
        VideoReleaseActivity.submitVideoInfo(activity);
    }

    @Override
    public final void onFailure() {
        // Clearing both fields keeps the thumb and video URLs in step, so neither is left behind
        // from a partial result.
        activity.videoInfo.setThumb(null);
        activity.videoInfo.setVideo(null);
        MyToast.makeText(activity.context, "上传失败", Toast.LENGTH_SHORT);
    }

    @Override
    public final void onCancel() {
        activity.videoInfo.setThumb(null);
        activity.videoInfo.setVideo(null);
        MyToast.makeText(activity.context, "取消上传", Toast.LENGTH_SHORT);
    }

}
