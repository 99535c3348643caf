/*
 * Handles the reply to posting a comment. On code 200 it raises the video's comment count by one,
 * clears the input and reloads the comments from the first page. Otherwise it only shows a failure
 * toast.
 */
package com.lanviza.myCollege.activity.iJob;

import android.widget.Toast;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyToast;

final class VideoDetailEvalSendCallBack implements ResponseCallback {

    final VideoDetailActivity activity;

    VideoDetailEvalSendCallBack(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallBack(ResponseBean response) {
        activity.hideProgress();
        if (response != null && response.getResCode() == 200) {
            // The count changes only when it was set, e.g. 4 becomes 5 while null stays null.
            Integer evalNum = activity.videoInfo.getEvalNum();
            if (evalNum != null) {
                evalNum = evalNum + 1;
                activity.videoInfo.setEvalNum(evalNum);
            }
            // The input is cleared only on success, so a failed send keeps the text for another
            // try.
            activity.commentInput.setText(null);
            activity.loadEvals("F");
            MyToast.makeText(activity.context, "发送成功", Toast.LENGTH_SHORT);
        } else {
            MyToast.makeText(activity.context, "发送失败", Toast.LENGTH_SHORT);
        }
    }

}
