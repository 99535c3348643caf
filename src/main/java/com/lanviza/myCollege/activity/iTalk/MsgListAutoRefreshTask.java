/*
 * Runnable that puts the message list into its refresh state and then asks the activity for a
 * refresh, passing true.
 */
package com.lanviza.myCollege.activity.iTalk;

/**
 * 自动刷新任务
 *
 */
final class MsgListAutoRefreshTask implements Runnable {
	/** 所属回调 */
	final ITalkMsgListCallback holder;

	MsgListAutoRefreshTask(ITalkMsgListCallback holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		holder.activity.listView.setAutoRefresh();
		holder.activity.refreshMessages(true);
	}
}
