/*
 * Receives the cached job video page. With a cached result, it appends its videos to
 * activity.videoList, shows them with true as the flag and switches loadView to the data view.
 */
package com.lanviza.myCollege.activity.iJob;

import com.lanviza.myCollege.api.CacheCallback;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;
import com.lanviza.myCollege.bean.iJob.video.JobVideoListResBean;

import java.util.List;

final class IJobTabVideoCallback implements  CacheCallback   {
    final IJobTabActivity activity;

	IJobTabVideoCallback(IJobTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(ResponseBean result) {
        // A null result means nothing was cached, so the next page is requested from the server.
        if (result != null) {
            JobVideoListResBean response = (JobVideoListResBean) result;
            List<JobVideoInfo> temp = response.getVideoList();
            activity.videoListView.setPullRefreshEnable(true);
            activity.videoList.addAll(temp);
            // true is passed here, while the server callbacks pass false to showVideos.
            IJobTabActivity.showVideos(activity, true, temp);
            activity.loadView.showDataView();
        } else {
            IJobTabActivity.loadMoreVideos(activity);
        }
	}
}
