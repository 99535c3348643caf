/*
 * Handles the reply to a load-more request: the new batch is appended to the activity's video list
 * and shown, and a null reply passes control to the activity's loadMoreVideos instead.
 */
package com.lanviza.myCollege.activity.iJob;

import com.lanviza.myCollege.api.ResponseCallback;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;
import com.lanviza.myCollege.bean.iJob.video.mine.MyJobVideoListResBean;

import java.util.List;

final class MyVideoListLoadCallback implements ResponseCallback {
	
	 final MyVideoListActivity activity;
	 
	 MyVideoListLoadCallback(MyVideoListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onResponse(final ResponseBean resBean) {
		
		/********************返回数据  start***********/	
		if (resBean != null) {
			
			// The cast assumes a video-list response; any other ResponseBean subtype throws
			// ClassCastException here.
			final List<JobVideoInfo> videos = ((MyJobVideoListResBean)resBean).getVideoList();
			
			activity.videoListView.setPullRefreshEnable(true);
			
			activity.videos.addAll(videos);
			
			// Only the new batch is passed, with true, while activity.videos keeps the whole
			// accumulated list.
			MyVideoListActivity.showVideos(activity, true, videos);
			activity.loadView.showDataView();
		} else { // 请求出错
			MyVideoListActivity.loadMoreVideos(activity);
		}
		
		/********************返回数据  end***********/
	}
	
}
