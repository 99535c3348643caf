/*
 * Handles a message-list response for the activity, with a silent flag that suppresses the empty
 * and error views. A non-empty reply is saved through RequestManager, replaces activity.msgList
 * and is shown. An empty or failed reply leaves the current list untouched.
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
 * 缓存回调
 * 
 */
final class MsgListCacheCallback implements ResponseCallback {
	/** 落地页 */
	final ITalkMsgListActivity activity;
	/** 请求体 */
	private final ITalkMsgListReqBean request;
	/** 静默操作 */
	private final boolean silent;

	MsgListCacheCallback(ITalkMsgListActivity activity,
			ITalkMsgListReqBean request, boolean silent) {
		this.activity = activity;
		this.request = request;
		this.silent = silent;
	}

	@Override
	public final void onCallBack(ResponseBean responseBean) {
		// Loading is stopped before the result is checked, so it ends on every outcome.
		activity.stopListLoading();
		if (responseBean != null && responseBean.getResCode() == 200) {// 返回成功
			ITalkMsgListResBean resBean = (ITalkMsgListResBean) responseBean;
			List<MsgInfo> msgList = resBean.getMsgList();
			if (CommonUtils.isEmptyList(msgList)) {// 列表为空
				// With silent set, an empty reply changes nothing on screen.
				if (!silent) {
					activity.loadView.showEmptyView(null);
				}
			} else {// 返回非空列表
				// Only non-empty replies reach saveResponse, so an empty result is never passed to
				// it.
				RequestManager.getInstance().saveResponse(request, resBean,true);
				activity.msgList = msgList;
				activity.showMessages(false,activity.msgList);
			}
		} else {// 请求失败
			if (!silent) {
				activity.loadView.showErrorView();
			}
		}
	}
}
