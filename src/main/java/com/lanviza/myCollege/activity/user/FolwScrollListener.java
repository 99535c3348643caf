/*
 * Keeps the letter side bar and the pinned header in step with scrolling of the follow list.
 */
package com.lanviza.myCollege.activity.user;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.lanviza.myCollege.widget.listsideBar.PinnedHeaderListView;

final class FolwScrollListener implements OnScrollListener {

	final MyFolwActivity activity;

	FolwScrollListener(MyFolwActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The adapter is null until the first list is shown, so early scroll events only reach the
		// pinned-header step; after that, the first visible entry's letter is marked on the side
		// bar.
		if (activity.adapter != null) {
			String tAt = activity.adapter.getEntity(firstVisibleItem)
					.getFirstLetter();
			if (tAt != null) {
				activity.sideBar.setChoosed(tAt);
			}
		}
		// 决定头布局的显示与移动
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}

}
