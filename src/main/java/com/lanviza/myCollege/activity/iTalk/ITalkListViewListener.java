/*
 * Reacts to the list's pull gestures: pull-up loads another page and pull-down refreshes, each
 * only when entries are already held.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.widget.xlistview.XListView.IXListViewListener;
import com.umeng.analytics.MobclickAgent;

/**
 * 列表下拉刷新的监听
 */
final class ITalkListViewListener implements IXListViewListener {
	final ITalkTabActivity activity;

	ITalkListViewListener(ITalkTabActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onLoadMore()
	{
		// Example: with 20 or more entries it requests more; with 19 entries, an empty list or
		// null it does nothing.
		if ((this.activity.entities != null) && (this.activity.entities.size() >= 20))
			this.activity.loadTalks("M");
	}

	@Override
	public final void onRefresh() {
		// An empty or null list skips both the analytics event and the refresh.
		if ((this.activity.entities != null) && (this.activity.entities.size() > 0))
		{
			MobclickAgent.onEvent(activity.activity, "school_talk_refresh");
			
			ITalkTabActivity.loadLatest(this.activity, false);
		}
	}
}
