/*
 * Shows the cached list of the user's videos at once, then schedules a server refresh one second
 * later through MyVideoListRefreshTask. With nothing cached, it calls loadFirstPage instead.
 */
package com.lanviza.myCollege.activity.iJob;

import android.os.Handler;

import com.lanviza.myCollege.api.CacheCallback;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iJob.video.mine.MyJobVideoListResBean;

final class MyVideoListCallback implements CacheCallback {

	final MyVideoListActivity activity;

	MyVideoListCallback(MyVideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(ResponseBean result) {
		if (result != null) {
			MyJobVideoListResBean response = (MyJobVideoListResBean) result;
			activity.videos = response.getVideoList();
			activity.videoListView.setPullRefreshEnable(true);
			MyVideoListActivity.showVideos(activity, true, activity.videos);
			activity.loadView.showDataView();
			// new Handler() binds to the calling thread's looper, so the task runs on that thread
			// after 1000 ms.
			new Handler().postDelayed(new MyVideoListRefreshTask(this), 1000);
		} else {	
			activity.loadFirstPage();
		}
	}

}
