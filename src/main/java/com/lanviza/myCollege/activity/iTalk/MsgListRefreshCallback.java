/*
 * Handles the reply to a message-list refresh. A non-empty list is saved, replaces
 * activity.msgList wholesale and is shown. An empty reply shows the empty view and a failed one
 * shows the error view. Unlike the cache callback there is no silent mode, so every outcome
 * updates the load view.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.api.RequestManager;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.msg.ITalkMsgListReqBean;
import com.lanviza.myCollege.bean.iTalk.msg.ITalkMsgListResBean;
import com.lanviza.myCollege.bean.iTalk.msg.MsgInfo;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;

import java.util.List;

/**
 * 列表刷新回调
 * 
 */
final class MsgListRefreshCallback implements ResponseCallback {
	/** 落地页 */
	final ITalkMsgListActivity activity;
	/** 请求体 */
	private final ITalkMsgListReqBean request;

	MsgListRefreshCallback(ITalkMsgListActivity activity,
			ITalkMsgListReqBean request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public final void onCallBack(ResponseBean responseBean) {
		activity.stopListLoading();
		if (responseBean != null && responseBean.getResCode() == 200) {// 返回成功
			ITalkMsgListResBean resBean = (ITalkMsgListResBean) responseBean;
			List<MsgInfo> msgList = resBean.getMsgList();
			if (CommonUtils.isEmptyList(msgList)) {// 列表为空
				// An empty refresh turns pull-to-load off along with showing the empty view.
				activity.listView.setPullLoadEnable(false);
				activity.loadView.showEmptyView(null);
			} else {// 返回非空列表
				RequestManager.getInstance().saveResponse(request, resBean,true);
				activity.listView.setPullRefreshEnable(true);
				// This is an assignment, not addAll, so earlier pages are dropped on refresh.
				activity.msgList = msgList;
				activity.showMessages(false,activity.msgList);
				activity.loadView.showDataView();
			}
		} else {// 请求失败
			activity.loadView.showErrorView();
		}
	}
}
