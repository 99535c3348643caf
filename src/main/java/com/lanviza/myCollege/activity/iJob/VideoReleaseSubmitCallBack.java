/*
 * Handles the server reply to publishing the video job after the upload has finished. It always
 * hides the progress indicator first. On code 200 it shows a success toast and finishes the
 * release screen with RESULT_OK. Otherwise it shows a failure toast and the form stays open for
 * another submit.
 */
package com.lanviza.myCollege.activity.iJob;

import android.widget.Toast;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iJob.video.release.JobVideoReleaseResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyToast;

final class VideoReleaseSubmitCallBack implements ResponseCallback {

    final VideoReleaseActivity activity;

    VideoReleaseSubmitCallBack(VideoReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallBack(ResponseBean response) {
        activity.hideProgress();
        if (response != null && response.getResCode() == 200) {
            JobVideoReleaseResBean releaseResBean = (JobVideoReleaseResBean) response;
            if (releaseResBean.getResCode() == 200) {
                MyToast.makeText(activity.context, "发布成功", Toast.LENGTH_SHORT);
                // RESULT_OK marks a finished publish, as opposed to the RESULT_CANCELED that the
                // leave dialog passes.
                VideoReleaseActivity.finishWithResult(activity, android.app.Activity.RESULT_OK);
            } else {
                MyToast.makeText(activity.context, "发布失败", Toast.LENGTH_SHORT);
            }
        } else {
            MyToast.makeText(activity.context, "发布失败", Toast.LENGTH_SHORT);
        }
    }

}
