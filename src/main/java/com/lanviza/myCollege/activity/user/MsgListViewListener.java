/*
 * Maps the list's pull gestures to MyMsgActivity.loadMessages: refresh sends "R" only when
 * messages exist, and load more sends "M" only when at least 20 are held.
 */
package com.lanviza.myCollege.activity.user;

import com.lanviza.myCollege.widget.xlistview.XListView.IXListViewListener;

final class MsgListViewListener implements IXListViewListener {

	final MyMsgActivity activity;

	MsgListViewListener(MyMsgActivity activity) {
		this.activity = activity;
	}

	// ----------- 下拉刷新与上拉加载 -----------
	@Override
	public final void onRefresh() {
		if (activity.msgs != null && activity.msgs.size() > 0) {
			activity.loadMessages("R");
		}
	}

	@Override
	public final void onLoadMore() {
		// This guard also keeps loadMessages from reading the last message of a null or short
		// list.
		if (activity.msgs == null || activity.msgs.size() < 20) {
			return;
		}
		activity.loadMessages("M");
	}

}
