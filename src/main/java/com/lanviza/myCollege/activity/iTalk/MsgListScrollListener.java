/*
 * Pauses the shared PictureLoader while the message list is moving and resumes it once scrolling
 * stops. Per-frame scroll callbacks are ignored.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.lanviza.myCollege.manager.PictureLoader;

/**
 * 滚动监听器
 *
 */
final class MsgListScrollListener implements OnScrollListener {
	/** 落地页 */
	final ITalkMsgListActivity activity;

	MsgListScrollListener(ITalkMsgListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// 滚动时暂停图片加载，停止后恢复
		PictureLoader pictureLoader = PictureLoader.getInstance();
		// Both fling and finger scrolling pause loading, and only SCROLL_STATE_IDLE resumes it, so
		// loading stays paused until the list comes to rest.
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_FLING:
			pictureLoader.pauseLoading();
			break;
		case OnScrollListener.SCROLL_STATE_IDLE:
			pictureLoader.resumeLoading();
			break;
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			pictureLoader.pauseLoading();
			break;
		default:
			break;
		}
	}
}
