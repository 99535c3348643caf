/*
 * Pull-to-refresh does nothing on search results. Load-more calls searchVideos with "1" once at
 * least 20 results are listed, while new searches and reloads pass "2".
 */
package com.lanviza.myCollege.activity.iJob;

import com.lanviza.myCollege.widget.xlistview.XListView;

final class VideoSearchListViewListener implements XListView.IXListViewListener {

	final VideoSearchActivity activity;

	VideoSearchListViewListener(VideoSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
	}
	@Override
	public final void onLoadMore() {
		if (activity.videoList != null && activity.videoList.size() >= 20) {
			VideoSearchActivity.searchVideos(activity, "1");
		}
	}
}
