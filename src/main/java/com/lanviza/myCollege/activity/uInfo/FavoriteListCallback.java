/*
 * Handles the reply to a favorite-video list request for MyFavoriteVideoFragment. Loading is
 * stopped first. A failed reply shows the error view and an empty list shows the empty view, but
 * with silent set both views are skipped and the current screen stays as it was. A non-empty list
 * is saved as the cached response for the same request, replaces the fragment's videos and is
 * drawn.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.api.RequestManager;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListReqBean;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;

import java.util.List;

/**
 * 收藏的视频列表回调
 */
final class FavoriteListCallback implements ResponseCallback {
	final MyFavoriteVideoFragment activity;

	private final MyFavoriteListReqBean request;
	private final boolean silent;

	FavoriteListCallback(MyFavoriteVideoFragment activity, MyFavoriteListReqBean request,
			boolean silent) {
		this.activity = activity;
		this.request = request;
		this.silent = silent;
	}

	@Override
	public final void onCallBack(ResponseBean responseBean) {
		MyFavoriteVideoFragment.stopLoading(activity);
		if (responseBean == null
				|| responseBean.getResCode().intValue() != 200) {
			if (!silent)
				activity.loadView.showErrorView();
			return;
		}
		MyFavoriteListResBean favoriteList = (MyFavoriteListResBean) responseBean;
		List<JobVideoInfo> videoInfos = favoriteList.getjVideoList();
		if (!CommonUtils.isEmptyList(videoInfos)) {
			// Only non-empty results reach the cache, so an empty reply never overwrites earlier
			// cached data.
			RequestManager.getInstance().saveResponse(request, favoriteList, true);
			// The whole list is replaced here rather than appended to, and showList is called with
			// false.
			activity.videos = videoInfos;
			MyFavoriteVideoFragment.showList(activity, false, activity.videos);
		} else {
			if (!silent)
				activity.loadView.showEmptyView(null);
		}
	}
}
