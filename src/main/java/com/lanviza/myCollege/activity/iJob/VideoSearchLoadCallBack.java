package com.lanviza.myCollege.activity.iJob;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iJob.video.search.JobVideoSearchResBean;
import com.lanviza.myCollege.callback.ResponseCallback;

/**
 * Handles search results; videoList is replaced, not appended to.
 */
final class VideoSearchLoadCallBack implements ResponseCallback {

    final VideoSearchActivity activity;

    VideoSearchLoadCallBack(VideoSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallBack(ResponseBean response) {
        activity.freed();
        if (response != null && response.getResCode() == 200) {
            JobVideoSearchResBean resBean = (JobVideoSearchResBean) response;
            activity.videoList = resBean.getVideoList();
            // Set before the empty check, so the total updates even when no videos come back.
            activity.setVideoTotal(resBean.getCount());

            if (activity.videoList != null && activity.videoList.size() > 0) {
                activity.showVideo(activity.videoList);
            } else {
                activity.loadView.showEmptyView(null);
            }
        } else {
            // A null response or any code other than 200 shows the error view.
            activity.loadView.showErrorView();
        }

    }

}
