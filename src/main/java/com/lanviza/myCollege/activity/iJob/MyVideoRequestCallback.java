/*
 * Handles the reply to a first-page video request. Loading indicators stop first, on every
 * outcome; then a null reply shows the error view, an empty list shows the empty view, and
 * otherwise the reply is cached under its request and replaces the activity's video list before
 * being shown.
 */
package com.lanviza.myCollege.activity.iJob;

import com.lanviza.myCollege.api.RequestManager;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;
import com.lanviza.myCollege.bean.iJob.video.mine.MyJobVideoListReqBean;
import com.lanviza.myCollege.bean.iJob.video.mine.MyJobVideoListResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;

import java.util.List;

final class MyVideoRequestCallback implements ResponseCallback {
	
	final MyVideoListActivity activity;
	/**
	 * Kept only so the reply can be cached under the request that produced it.
	 */
	private final MyJobVideoListReqBean request;
	
	MyVideoRequestCallback(MyVideoListActivity activity,
			MyJobVideoListReqBean request) {
		this.activity = activity;
		this.request = request;
	}
	
	@Override
	public final void onCallBack(ResponseBean resBean) {
		
		/********************返回数据  start***********/
		MyVideoListActivity.stopListLoading(activity);
		if (resBean != null) {
			
			MyJobVideoListResBean res = (MyJobVideoListResBean) resBean;
			List<JobVideoInfo> videos = res.getVideoList();
			
			// The early return skips caching, and pull-up loading is turned off so no further page
			// is asked for.
			if (CommonUtils.isEmptyList(videos)) { // 没有更新的数据
				activity.videoListView.setPullLoadEnable(false);
				activity.loadView.showEmptyView(null);
				return;
			}
			
			// 保存缓存
			RequestManager.getInstance().saveResponse(
					request, res, true);
			activity.videoListView.setPullRefreshEnable(true);
			// The list reference is replaced rather than appended to, unlike the load-more path.
			activity.videos = videos;
			MyVideoListActivity.showVideos(activity, false, activity.videos);
			activity.loadView.showDataView();
		} else { // 请求出错，得到的数据为空
			activity.loadView.showErrorView();
		}
		/********************返回数据  end***********/
	}
	
}
