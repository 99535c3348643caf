/*
 * Handles the video list response for IJobTabActivity: a non-null response replaces the activity's
 * list, enables pull refresh and shows the videos, while a null response starts the first-page
 * load again.
 */
package com.lanviza.myCollege.activity.iJob;

import android.os.Handler;

import com.lanviza.myCollege.api.ResponseCallback;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoListResBean;

final class VideoListCallback implements ResponseCallback {
	final IJobTabActivity activity;

	VideoListCallback(IJobTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(ResponseBean responseBean) {
		if (responseBean != null) {
			JobVideoListResBean resBean = (JobVideoListResBean) responseBean;
			activity.videoList = resBean.getVideoList();
			activity.videoListView.setPullRefreshEnable(true);
			IJobTabActivity.showVideos(activity, true, activity.videoList);
			activity.loadView.showDataView();
			// A Handler bound to the current thread's looper runs IJobTabRefreshTask 1000 ms
			// later.
			new Handler().postDelayed(new IJobTabRefreshTask(this), 1000L);
		} else {
			activity.loadFirstPage();
		}
	}
}
