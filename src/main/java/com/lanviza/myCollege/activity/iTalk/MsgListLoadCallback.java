/*
 * Receives a message-list response through the api callback interface. A response is appended to
 * activity.msgList and shown; a null response falls back to loadMoreMessages.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.api.ResponseCallback;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.msg.ITalkMsgListResBean;
import com.lanviza.myCollege.bean.iTalk.msg.MsgInfo;

import java.util.List;

/**
 * 消息列表数据回调
 *
 */
final class MsgListLoadCallback implements ResponseCallback {
	/** 落地页 */
	final ITalkMsgListActivity activity;

	MsgListLoadCallback(ITalkMsgListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(ResponseBean resBean) {
		if (null != resBean) {
			List<MsgInfo> infoList = ((ITalkMsgListResBean) resBean).getMsgList();
			activity.listView.setPullRefreshEnable(true);
			// The new items are appended to the existing list, and only infoList, not the whole
			// list, goes to showMessages with true.
			activity.msgList.addAll(infoList);
			activity.showMessages(true,infoList);
			activity.loadView.showDataView();
		} else {
			activity.loadMoreMessages();
		}
	}
}
