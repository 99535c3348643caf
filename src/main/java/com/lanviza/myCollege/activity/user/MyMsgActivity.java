/*
 * Shows the logged-in user's message list with pull-to-refresh and load-more, both off until data
 * arrives. loadMessages is the single entry point for requests. A first load or refresh goes to
 * MsgListResponseCallback, which replaces msgs, and load more goes to MsgMoreResponseCallback,
 * which appends to it. The listener objects declared as fields reach back into this activity's
 * package-level fields, which hold the state the callbacks share.
 */
package com.lanviza.myCollege.activity.user;

import android.content.Context;
import android.os.Bundle;
import android.widget.AdapterView.OnItemClickListener;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.adapter.helper.MyMsgAdapter;
import com.lanviza.myCollege.bean.iDate.msg.IDateMsgInfo;
import com.lanviza.myCollege.bean.iDate.msg.IDateMsgListReqBean;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.widget.LoadView;
import com.lanviza.myCollege.widget.LoadView.ReLoadDataListener;
import com.lanviza.myCollege.widget.xlistview.XListView;
import com.lanviza.myCollege.widget.xlistview.XListView.IXListViewListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * @menu 我的消息
 * @role 显示当前登录用户的所有消息
 */
public class MyMsgActivity extends BaseGeneralActivity {

	Context context;
	LoadView loadView;
	XListView listView;
	/**
	 * Null until the first response; load more reads its last element, so it must hold messages
	 * when "M" is requested.
	 */
	List<IDateMsgInfo> msgs;
	MyMsgAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MobclickAgent.onError(this);
		ActivityStack.getInstance().push(this);
		// 获取父类layout, 并装载到父类的布局里面
		addContentLayout(R.layout.act_my_msg);
		saveSchool("我的消息");
		setBackground(R.drawable.act_my_msg_bar);

		context = this;
		loadView = (LoadView) findViewById(R.id.load_view);
		listView = (XListView) findViewById(R.id.my_msg_list);
		// Both pulls start disabled; MsgListResponseCallback turns them on once messages arrive.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setOnItemClickListener(itemClickListener);
		listView.setXListViewListener(listViewListener);
		// The reload listener lets the load view retry with a first load.
		loadView.setDataView(listView, reloadListener);
		loadMessages("F");
	}

	// 加载数据："F" 首次加载，"R" 刷新，"M" 加载更多
	final void loadMessages(String label) {
		// Each request carries code 70, the label as its limit flag and the user code; a label
		// other than "F", "R" or "M" sends nothing.
		IDateMsgListReqBean reqBean = new IDateMsgListReqBean();
		reqBean.setCode(70);
		reqBean.setLimitFlag(label);
		reqBean.setUserCode(userInfo.getUserCode());
		// Only the first load shows the progress view; refresh and load more end the list's own
		// animations when their callbacks run.
		if (label.equals("F")) {
			loadView.showProgressView();
			RequestManager.getInstance().sendRequest(reqBean, loadCallback);
		}
		if (label.equals("R")) {
			RequestManager.getInstance().sendRequest(reqBean, loadCallback);
		}
		if (label.equals("M")) {
			// Load more sends the time of the last held message as the limit: with 20 held, it
			// sends the time of the 20th.
			reqBean.setLimitTime(msgs.get(msgs.size() - 1).getTime());
			RequestManager.getInstance().sendRequest(reqBean, moreCallback);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	// ---------------- 回调 ----------------
	// 消息列表网络回调
	private final ResponseCallback loadCallback = new MsgListResponseCallback(
			this);
	// 更多消息列表网络回调
	private final ResponseCallback moreCallback = new MsgMoreResponseCallback(
			this);
	// 列表点击回调
	private final OnItemClickListener itemClickListener = new MsgItemClickListener(
			this);
	// 列表滑动回调
	private final IXListViewListener listViewListener = new MsgListViewListener(
			this);
	// - 刷新回调
	private final ReLoadDataListener reloadListener = new MsgReloadListener(
			this);

}
