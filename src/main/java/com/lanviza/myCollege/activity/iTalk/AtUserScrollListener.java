/*
 * Scroll listener that keeps the side letter bar and the pinned header in step with the list. On
 * each scroll it marks the first letter of the topmost visible entity in sideBar and, for a
 * PinnedHeaderListView, reconfigures the header for that row.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.widget.AbsListView;

import com.lanviza.myCollege.bean.listside.FolwEntity;
import com.lanviza.myCollege.widget.listsideBar.PinnedHeaderListView;

final class AtUserScrollListener implements AbsListView.OnScrollListener {
	final AtUserListActivity activity;

	AtUserScrollListener(AtUserListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (activity.adapter != null) {
			FolwEntity entity = activity.adapter.getEntity(firstVisibleItem);
			String pinyin = entity.getFirstLetter();
			// An entity without a first letter leaves the side bar's current choice unchanged.
			if (pinyin != null) {
				activity.sideBar.setChoosed(pinyin);
			}
		}

		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}

	/**
	 * Only the scroll position matters, so state changes need no handling.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
