/*
 * Routes pull gestures on the message list to the activity and ignores them while the list is too
 * short.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.widget.xlistview.XListView.IXListViewListener;

/**
 * 消息列表下拉监听器
 *
 */
final class MsgListPullListener implements IXListViewListener {
	/** 落地页 */
	final ITalkMsgListActivity activity;

	MsgListPullListener(ITalkMsgListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoadMore() {
		// Load-more needs at least 20 loaded items; with 19 items or a null list the gesture does
		// nothing.
		if (null == activity.msgList || activity.msgList.size() < 20) {
			return;
		}
		activity.loadMessages("M");
	}

	@Override
	public final void onRefresh() {
		// Refresh needs at least one loaded item.
		if (null == activity.msgList || activity.msgList.size() <= 0) {
			return;
		}
		activity.refreshMessages(false);
	}
}
