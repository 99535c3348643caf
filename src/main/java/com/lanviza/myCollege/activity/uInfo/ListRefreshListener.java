/*
 * Connects the list's pull gestures to the fragment's favorite requests, skipping them when too
 * few or no videos are loaded.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.widget.xlistview.XListView;

/**
 * 下拉刷新监听
 */
final class ListRefreshListener implements XListView.IXListViewListener {
	final MyFavoriteVideoFragment activity;
	
	ListRefreshListener(MyFavoriteVideoFragment activity) {
		this.activity = activity;
		
	}
	
	/**
	 * 上拉加载更多
	 */
	@Override
	public final void onLoadMore() {
		// With fewer than 20 videos loaded, load-more sends nothing; at 20 or more it calls
		// requestFavorites with "M".
		if(activity.videos == null || 
				activity.videos.size() < 20) {
			return;
		}
		activity.requestFavorites("M");
	}
	
	/**
	 * 下拉刷新
	 */
	@Override
	public final void onRefresh() {
		// Refresh is skipped when the list is null or empty.
		if(activity.videos == null || activity.videos.size() <= 0){
			return;
		}
		MyFavoriteVideoFragment.refreshFavorites(activity, false);
	}
}
