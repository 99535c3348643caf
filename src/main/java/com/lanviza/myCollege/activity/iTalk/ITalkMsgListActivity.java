/*
 * Shows the current user's message list in a pull-to-load list and fetches further pages. onCreate
 * wires the list, its loading overlay and six listener objects, then loadMessages("F") starts the
 * first fetch with the progress view showing. Every list request carries request code 31, the user
 * code and a limit flag: F for the first load, R for refresh, or M for the next page, which also
 * sends the time of the last held message. Results come back through showMessages, which decides
 * whether pull-up loading stays enabled and updates the adapter, and through stopListLoading,
 * which ends the list's spinners. loadITalkDetail separately fetches one item's detail under code
 * 29.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.content.Context;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.adapter.iTalk.ITalkMsgAdapter;
import com.lanviza.myCollege.api.RequestManager;
import com.lanviza.myCollege.api.ResponseCallback;
import com.lanviza.myCollege.bean.iTalk.detail.ITalkDetailReqBean;
import com.lanviza.myCollege.bean.iTalk.msg.ITalkMsgListReqBean;
import com.lanviza.myCollege.bean.iTalk.msg.MsgInfo;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.widget.LoadView;
import com.lanviza.myCollege.widget.MyProgress;
import com.lanviza.myCollege.widget.xlistview.XListView;
import com.lanviza.myCollege.widget.xlistview.XListView.IXListViewListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 类： ITalkMsgListActiviy 描述： 消息列表
 */
public class ITalkMsgListActivity extends BaseGeneralActivity {

	/**
	 * Built lazily by the first showMessages call and reused afterwards.
	 */
	ITalkMsgAdapter msgAdapter;

	/**
	 * Set to this activity in onCreate and used for the progress dialog and the adapter.
	 */
	Context context17;

	/**
	 * Read by showMessages and by both load-more paths, which page from its last element.
	 */
	List<MsgInfo> msgList;

	/**
	 * 加载试图
	 */
	LoadView loadView;

	// 列表数据
	XListView listView;

	// 消息列表回调
	private final ResponseCallback refreshCallback = new ITalkMsgListCallback(this);

	// 消息列表分页加载回调
	private final ResponseCallback loadMoreCallback = new MsgListLoadCallback(this);

	// 消息列表item响应
	private final AdapterView.OnItemClickListener itemClickListener = new MsgItemClickListener(this);

	// 列表拉动监听
	private final IXListViewListener listViewListener = new MsgListPullListener(this);

	// 列表滑动停止监听器
	private final AbsListView.OnScrollListener scrollListener = new MsgListScrollListener(this);

	// 列表重新数据监听
	private final LoadView.ReLoadDataListener reloadListener = new MsgListReloadListener(this);

	/**
	 * 获取校说详情
	 */
	void loadITalkDetail(Integer iTalkId) {
		// The blocking progress dialog is shown before the detail request is sent.
		MyProgress.onCreate().show(context17, "正在获取校说信息，请稍后...", true);
		ITalkDetailReqBean detailReq = new ITalkDetailReqBean();
		detailReq.setCode(29);
		detailReq.setiTalkId(iTalkId);
		com.lanviza.myCollege.dispatch.RequestManager.getInstance().sendRequest(detailReq, new DetailResponseCallback(this));
	}

	/**
	 * 下拉刷新消息列表
	 */
	void refreshMessages(boolean isRefresh) {
		ITalkMsgListReqBean messageReq = new ITalkMsgListReqBean();
		messageReq.setCode(31);
		messageReq.setUserCode(userInfo.getUserCode());
		messageReq.setLimitFlag("R");
		// The callback is given both the request and isRefresh, the same flag that showMessages
		// takes.
		com.lanviza.myCollege.dispatch.RequestManager.getInstance().sendRequest(messageReq, new MsgListCacheCallback(this, messageReq, isRefresh));
	}

	/**
	 * 显示消息列表，根据数据量决定是否允许上拉加载
	 */
	void showMessages(boolean isRefresh, List<?> newList) {
		// Pull-up loading stays on only when the list holds 20 or more items and either this was a
		// refresh or the newest page itself brought 20 or more; e.g. 25 held after a 5-item page
		// turns it off, so a short page is treated as the end.
		if (msgList.size() >= 20) {
			if (isRefresh) {
				listView.setPullLoadEnable(true);
			} else if (newList != null && newList.size() >= 20) {
				listView.setPullLoadEnable(true);
			} else {
				listView.setPullLoadEnable(false);
			}
		} else {
			listView.setPullLoadEnable(false);
		}
		// The adapter is created and attached on the first call only; later calls pass the current
		// list and redraw it.
		if (msgAdapter == null) {
			msgAdapter = new ITalkMsgAdapter(context17, msgList);
			listView.setAdapter(msgAdapter);
		} else {
			msgAdapter.setMessages(msgList);
			msgAdapter.notifyDataSetChanged();
		}
		loadView.showDataView();
	}

	/**
	 * 第一次加载消息列表
	 */
	void loadFirstMessages() {
		ITalkMsgListReqBean messageReq = new ITalkMsgListReqBean();
		messageReq.setCode(31);
		messageReq.setUserCode(userInfo.getUserCode());
		messageReq.setLimitFlag("F");
		loadView.showProgressView();
		com.lanviza.myCollege.dispatch.RequestManager.getInstance().sendRequest(messageReq, new MsgListRefreshCallback(this, messageReq));
	}

	/**
	 * 上拉加载更多消息
	 */
	void loadMoreMessages() {
		ITalkMsgListReqBean messageReq = new ITalkMsgListReqBean();
		messageReq.setCode(31);
		messageReq.setUserCode(userInfo.getUserCode());
		messageReq.setLimitFlag("M");
		// The last held message's time is the paging point, so msgList must not be empty here or
		// get(size - 1) throws.
		messageReq.setLimitTime(msgList.get(msgList.size() - 1).getMsgTime());
		com.lanviza.myCollege.dispatch.RequestManager.getInstance().sendRequest(messageReq, new MsgListLoadMoreCallback(this, messageReq));
	}

	/**
	 * 停止列表的刷新和加载状态
	 */
	void stopListLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		// Also resets the list's refresh-time label to a fixed string resource.
		listView.setRefreshTime(getString(R.string.xlv_refresh_just));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		ActivityStack.getInstance().push(this);
		addContentLayout(R.layout.italk_msg_list);
		saveSchool("消息");
		context17 = this;

		// 获得组件对象
		loadView = (LoadView) findViewById(R.id.load_main);
		listView = (XListView) findViewById(R.id.msg_data_list);
		// Both pull gestures start disabled; showMessages enables pull-up loading once enough
		// messages are held.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);

		// 设置监听器
		listView.setOnItemClickListener(itemClickListener);
		listView.setXListViewListener(listViewListener);
		listView.setOnScrollListener(scrollListener);
		loadView.setDataView(listView, reloadListener);
		loadMessages("F");
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Umeng session tracking is paired across onPause and onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * 功能： 加载消息列表 参数： takingMode M 表示向上翻页 F 表示第一次拉动的翻页
	 */
	final void loadMessages(String takingMode) {
		ITalkMsgListReqBean messageReq = new ITalkMsgListReqBean();
		messageReq.setCode(31);
		messageReq.setLimitFlag(takingMode);
		messageReq.setUserCode(userInfo.getUserCode());

		// The two checks are independent, so any flag other than F or M builds the request but
		// sends nothing.
		if (takingMode.equals("F")) {
			loadView.showProgressView();
			// 发起第一次拉动的请求
			RequestManager.getInstance().sendRequest(messageReq, refreshCallback);
		}
		if (takingMode.equals("M")) {
			// 以最后一条消息的时间作为分页起点
			messageReq.setLimitTime(msgList.get(msgList.size() - 1).getMsgTime());
			// 向上翻页拉取数据
			RequestManager.getInstance().sendRequest(messageReq, loadMoreCallback);
		}
	}
}
