/*
 * Tracks list scrolling for the favorite iTalk adapter. It stores the raw scroll state in
 * pendingCount, which FavoriteITalkHandler checks before touching visible rows. It pauses
 * PictureLoader while the list is dragged or flung and resumes it once the list is idle.
 */
package com.lanviza.myCollege.adapter.helper;

import android.widget.AbsListView;

import com.lanviza.myCollege.manager.PictureLoader;

final class FavoriteITalkScrollListener implements AbsListView.OnScrollListener {
	final MyFavoriteITalkAdapter	adapter;

	FavoriteITalkScrollListener(MyFavoriteITalkAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Stored before the switch; because IDLE is 0, pendingCount is 0 exactly when the list is
		// at rest.
		adapter.pendingCount = scrollState;
		PictureLoader.getInstance();
		switch (scrollState) {
		// 停止滚屏
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// Resuming only at rest lets pictures load once the visible rows have settled.
			PictureLoader.resumeLoading();

			break;
		// 惯性滚动
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			PictureLoader.pauseLoading();
			break;
		// 拖动
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			PictureLoader.pauseLoading();
			break;
		default:
			break;
		}
	}
}
