/*
 * Turns a tap on a message row into a detail load for that message's iTalk id.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.lanviza.myCollege.bean.iTalk.msg.MsgInfo;

/**
 * 条目点击事件
 * 
 *
 */
final class MsgItemClickListener implements OnItemClickListener {
	/** 落地页 */
	final ITalkMsgListActivity activity;

	MsgItemClickListener(ITalkMsgListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view,
								  int position, long id) {
		// The item is read from the view's own adapter rather than from activity.msgList, so the
		// position is used in the same index space that the AdapterView reports.
		MsgInfo msgInfo = (MsgInfo) adapterView.getAdapter()
				.getItem(position);
		activity.loadITalkDetail(msgInfo.getiTalkId());
	}
}
