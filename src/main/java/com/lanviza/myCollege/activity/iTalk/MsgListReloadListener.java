/*
 * When the load view requests a reload, the message list is loaded again through
 * loadFirstMessages.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.widget.LoadView.ReLoadDataListener;

/**
 * 加载列表数据
 * 
 *
 */
final class MsgListReloadListener implements ReLoadDataListener {
	/** 落地页 */
	final ITalkMsgListActivity activity;

	MsgListReloadListener(ITalkMsgListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void reLoadData() {
		activity.loadFirstMessages();
	}
}
