/*
 * Handles the reply to a load-more request for the message list. A success with items appends them
 * to activity.msgList and shows only the new ones. A success with no items turns pull-to-load off,
 * and a failure shows a toast. The data view is restored in both the empty and the failure branch.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.api.RequestManager;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.msg.ITalkMsgListReqBean;
import com.lanviza.myCollege.bean.iTalk.msg.ITalkMsgListResBean;
import com.lanviza.myCollege.bean.iTalk.msg.MsgInfo;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyToast;

import java.util.List;

/**
 * 加载更多回调
 * 
 */
final class MsgListLoadMoreCallback implements ResponseCallback {
	/** 落地页 */
	final ITalkMsgListActivity activity;
	/** 请求体 */
	private final ITalkMsgListReqBean request;

	MsgListLoadMoreCallback(ITalkMsgListActivity activity,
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
				// An empty page switches pull-to-load off, so the list stops offering further
				// loads.
				activity.listView.setPullLoadEnable(false);
				activity.loadView.showDataView();
			} else {
				activity.listView.setPullRefreshEnable(true);
				activity.msgList.addAll(msgList);
				activity.showMessages(false, msgList);
				// Only a page of at least 20 items is saved; e.g. 20 items are stored but 12 are
				// not. The false flag differs from the true used by the refresh and cache
				// callbacks.
				if (msgList.size() >= 20) {
					RequestManager.getInstance().saveResponse(request, resBean,false);
				}
			}
		} else {// 请求失败
			MyToast.makeText(activity.context17, activity.getString(R.string.tMsg_load_more_failure), Toast.LENGTH_SHORT);
			activity.loadView.showDataView();
		}
	}
}
