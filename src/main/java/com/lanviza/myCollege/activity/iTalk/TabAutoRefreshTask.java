/*
 * Runnable that puts the tab list into its refresh state and then calls
 * ITalkTabActivity.loadLatest with true.
 */
package com.lanviza.myCollege.activity.iTalk;

/**
 * 自动刷新任务
 * 
 */
final class TabAutoRefreshTask implements Runnable {
	/** 所属回调 */
	final TabListCallback holder;

	TabAutoRefreshTask(TabListCallback holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		holder.activity.listView.setAutoRefresh();
		ITalkTabActivity.loadLatest(holder.activity, true);
	}
}
