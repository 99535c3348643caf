/*
 * Answers a reload request from the load view by calling ITalkTabActivity.refreshList.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.widget.LoadView.ReLoadDataListener;

/**
 * 重新刷新页面的监听
 */
final class ITalkReloadListener implements ReLoadDataListener {
	final ITalkTabActivity activity;

	ITalkReloadListener(ITalkTabActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void reLoadData()
	{
		this.activity.refreshList();
	}
}
