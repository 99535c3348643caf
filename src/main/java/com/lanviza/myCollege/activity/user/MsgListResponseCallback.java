/*
 * Applies a first-load or refresh response to MyMsgActivity. It ends any refresh or load-more
 * animation, replaces the activity's message list with the response's, and shows it through the
 * adapter, creating the adapter on first use. Pull refresh is enabled once data exists, and load
 * more only when the page holds at least 20 messages, the same limit MsgListViewListener checks.
 */
package com.lanviza.myCollege.activity.user;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.adapter.helper.MyMsgAdapter;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iDate.msg.IDateMsgListResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;

final class MsgListResponseCallback implements ResponseCallback {

	final MyMsgActivity activity;

	MsgListResponseCallback(MyMsgActivity activity) {
		this.activity = activity;
	}

	// ---------- 列表加载完成通知 ----------
	@Override
	public final void onCallBack(ResponseBean responseBean) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.listView.setRefreshTime(activity.getString(R.string.xlv_refresh_just));
		// Only null counts as failure here; the result code is not checked, so any non-null
		// response is read as a message list.
		if (responseBean != null) {
			// 1.取出数据
			IDateMsgListResBean resBean = ((IDateMsgListResBean) responseBean);
			activity.msgs = resBean.getMsgList();
			// 2.显示数据
			if (activity.msgs != null && activity.msgs.size() > 0) {
				// - 刷新设置
				activity.listView.setPullRefreshEnable(true);
				// - 加载设置
				if (activity.msgs.size() >= 20
						&& activity.msgs.size() >= 20) {
					// Reached when 20 or more messages are held: for example, 20 messages turn
					// load more on, while 12 turn it off below.
					activity.listView.setPullLoadEnable(true);
				} else {
					activity.listView.setPullLoadEnable(false);
				}
				// - 显示
				if (activity.adapter == null) {
					activity.adapter = new MyMsgAdapter(activity.context,
							activity.msgs);
					activity.listView.setAdapter(activity.adapter);
				} else {
					activity.adapter.setMessages(activity.msgs);
					activity.adapter.notifyDataSetChanged();
				}
				// - 切换界面
				activity.loadView.showDataView();
			} else {
				// An empty list shows the empty view with no message.
				activity.loadView.showEmptyView(null);
			}
		} else {
			activity.loadView.showErrorView();
		}
	}

}
