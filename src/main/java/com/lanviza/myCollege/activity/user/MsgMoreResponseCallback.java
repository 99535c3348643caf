/*
 * Applies a load-more response to MyMsgActivity by appending the new page to the existing message
 * list instead of replacing it. It first ends the list animations, then appends and refreshes the
 * adapter. Load more stays on only while the new page itself has at least 20 messages. An empty
 * page turns load more off, and a null response shows a network toast. Each path ends on the data
 * view, so the messages already held stay visible.
 */
package com.lanviza.myCollege.activity.user;

import android.widget.Toast;
import com.lanviza.myCollege.R;
import com.lanviza.myCollege.adapter.helper.MyMsgAdapter;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iDate.msg.IDateMsgInfo;
import com.lanviza.myCollege.bean.iDate.msg.IDateMsgListResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyToast;

import java.util.List;

final class MsgMoreResponseCallback implements ResponseCallback {

	final MyMsgActivity activity;

	MsgMoreResponseCallback(MyMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCallBack(ResponseBean responseBean) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.listView.setRefreshTime(activity.getString(R.string.xlv_refresh_just));
		if (responseBean != null) {
			IDateMsgListResBean resBean = (IDateMsgListResBean) responseBean;
			List<IDateMsgInfo> temp = resBean.getMsgList();
			if (temp != null && temp.size() > 0) {
				activity.listView.setPullRefreshEnable(true);// 开启刷新
				// msgs is non-null here because MsgListViewListener asks for more only after a
				// list of 20 or more is held.
				activity.msgs.addAll(temp);// 列表追加数据
				// Both counts must reach 20: for example, holding 20 and receiving 7 gives 27 but
				// turns load more off, because the page was short.
				if (activity.msgs.size() >= 20
						&& temp.size() >= 20) {
					activity.listView.setPullLoadEnable(true);// 还可以继续加载
				} else {
					activity.listView.setPullLoadEnable(false);
				}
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
				activity.listView.setPullLoadEnable(false);
				activity.loadView.showDataView();
			}
		} else {
			MyToast.makeText(activity.context, activity.getString(R.string.dMsg_network_exception),
					Toast.LENGTH_SHORT);
			activity.loadView.showDataView();
		}

	}

}
