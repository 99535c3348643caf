/*
 * Handles the reply to deleting a comment. It always hides the progress indicator first. On code
 * 200 it shows a success toast and reloads the comments from the first page with loadEvals("F").
 * Otherwise it shows a failure toast and leaves the list as it was.
 */
package com.lanviza.myCollege.activity.iJob;

import android.widget.Toast;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyToast;

final class VideoDetailEvalDeleteCallBack implements ResponseCallback {

    final VideoDetailActivity activity;

    VideoDetailEvalDeleteCallBack(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallBack(ResponseBean response) {
        activity.hideProgress();
        if (response != null && response.getResCode() == 200) {
            MyToast.makeText(activity.context, "删除评论成功", Toast.LENGTH_SHORT);
            //刷新评论列表
            activity.loadEvals("F");
        } else {
            MyToast.makeText(activity.context, "删除评论失败，请稍后重试", Toast.LENGTH_SHORT);
        }
    }

}
