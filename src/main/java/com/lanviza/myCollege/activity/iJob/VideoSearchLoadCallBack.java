/*
 * Handles a video search reply. It stops the list loading state first. On code 200 it stores the
 * results in activity.videoList and shows the total count, then either lists the videos or shows
 * the empty view. Any other reply shows the error view.
 */
package com.lanviza.myCollege.activity.iJob;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iJob.video.search.JobVideoSearchResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;

final class VideoSearchLoadCallBack implements ResponseCallback {

    final VideoSearchActivity activity;

    VideoSearchLoadCallBack(VideoSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallBack(ResponseBean response) {
        VideoSearchActivity.stopListLoading(activity);
        if (response != null && response.getResCode() == 200) {
            JobVideoSearchResBean resBean = (JobVideoSearchResBean) response;
            // The previous results are replaced, not merged, so each search starts the list over.
            activity.videoList = resBean.getVideoList();
            // The count is shown before the list is checked, so a successful search with no hits
            // still updates it.
            VideoSearchActivity.showResultCount(activity, resBean.getCount());

            if (activity.videoList != null && activity.videoList.size() > 0) {
                VideoSearchActivity.showVideoList(activity, activity.videoList);
            } else {
                activity.loadView.showEmptyView(null);
            }
        } else {
            activity.loadView.showErrorView();
        }

    }

}
