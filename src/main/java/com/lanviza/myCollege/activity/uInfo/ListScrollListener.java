/*
 * Records the favorite list's scroll position each time scrolling comes to rest, storing it in the
 * fragment's shared scrollMemo pair.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.view.View;
import android.widget.AbsListView;

import com.lanviza.myCollege.manager.PairHolder;

/**
 * 列表滑动监听
 */
final class ListScrollListener implements AbsListView.OnScrollListener {
	final MyFavoriteVideoFragment activity;
	
	ListScrollListener(MyFavoriteVideoFragment activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
	
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
			return;
		// The pair holds the first visible position and the pixel top of the first child view. For
		// example, item 5 sitting 30 px above the list's top is stored as (5, -30).
		int firstVisiblePosition = activity.listView.getFirstVisiblePosition();
		int firstTop = 0;
		// With no videos loaded, the offset stays 0.
		if(activity.videos != null){
			View vi = activity.listView.getChildAt(0);
			firstTop = vi == null ? 0 : vi.getTop();
		}
		// The holder is created on the first idle event and reused afterwards.
		if(activity.scrollMemo == null) {
			activity.scrollMemo = new PairHolder();
		}
		activity.scrollMemo.setFirst(firstVisiblePosition);
		activity.scrollMemo.setSecond(firstTop);
	}
	
}
