/*
 * Pauses PictureLoader image loading while the job video list is dragged or flung, and resumes it
 * when scrolling goes idle. onScroll does nothing.
 */
package com.lanviza.myCollege.activity.iJob;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.lanviza.myCollege.manager.PictureLoader;

final class IJobTabScrollListener implements AbsListView.OnScrollListener {

	final IJobTabActivity activity;

	IJobTabScrollListener(IJobTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		PictureLoader.getInstance();
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_IDLE:
			// 恢复图片加载
			PictureLoader.resumeLoading();
			break;
		// Touch scroll and fling both pause, so loading stays off until the state returns to idle.
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			// 暂停正在下载的任务
			PictureLoader.pauseLoading();
			break;
		case OnScrollListener.SCROLL_STATE_FLING:
			// 暂停下载任务
			PictureLoader.pauseLoading();
			break;
		}
	}
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
	}
}
