/*
 * Receives a cached favorite-list response. A cached page is appended to the fragment's videos,
 * drawn with showList(true) and shown as the data view; otherwise the next page is fetched through
 * requestNextPage.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.api.CacheCallback;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListResBean;

import java.util.List;

/**
 * 收藏视频列表刷新回调
 */
final class FavoriteRefreshCallback implements CacheCallback {
	final MyFavoriteVideoFragment activity;

	FavoriteRefreshCallback(MyFavoriteVideoFragment activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(ResponseBean responseBean) {
		// A null response means nothing is cached, so the next page is requested from the network.
		if (responseBean != null) {
			MyFavoriteListResBean favoriteList = (MyFavoriteListResBean) responseBean;
			List<JobVideoInfo> videos = favoriteList.getjVideoList();
			// Pull-refresh is switched back on before the cached page is appended and drawn.
			activity.listView.setPullRefreshEnable(true);
			activity.videos.addAll(videos);
			MyFavoriteVideoFragment.showList(activity, true, activity.videos);
			activity.loadView.showDataView();
		} else {
			MyFavoriteVideoFragment.requestNextPage(activity);
		}
	}
}
