/*
 * Maps the list's pull gestures onto the activity: pulling down refreshes, pulling up loads more.
 */
package com.lanviza.myCollege.activity.iJob;

import com.lanviza.myCollege.widget.xlistview.XListView;

final class MyVideoRefreshListener implements XListView.IXListViewListener {
	MyVideoRefreshListener(MyVideoListActivity context) {
		this.activity = context;
	}
	
	final MyVideoListActivity activity;
	
	@Override
	public final void onLoadMore() { // 上拉加载更多
		// Pull-up asks for more only once at least 20 videos are held; a null or shorter list
		// never pages.
		if (activity.videos != null && activity.videos.size() >= 20)
			activity.loadVideos("M");
	}
	
	@Override
	public final void onRefresh() { // 下拉刷新
		MyVideoListActivity.refreshVideos(activity, false);
	}
}
