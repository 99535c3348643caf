/*
 * Lists the user's fans, with load-more paging and keyword search. loadFans builds one code 22
 * request whose limit flag picks the path. F shows the loading view first, and R reloads silently;
 * fansListCallback answers both. M sends the last loaded fan's time as a limit and is answered by
 * fansMoreCallback. search sends a code 23 request to a new FansSearchCallback. The helper
 * callbacks, watcher and listeners are built with this activity and reach its package-visible
 * fields and static helpers.
 */
package com.lanviza.myCollege.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.adapter.helper.MyFansAdapter;
import com.lanviza.myCollege.bean.user.fans.FansInfo;
import com.lanviza.myCollege.bean.user.fans.MyFansListReqBean;
import com.lanviza.myCollege.bean.user.fans.MyFansSearchReqBean;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.widget.LoadView;
import com.lanviza.myCollege.widget.LoadView.ReLoadDataListener;
import com.lanviza.myCollege.widget.xlistview.XListView;
import com.lanviza.myCollege.widget.xlistview.XListView.IXListViewListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MyFansActivity extends BaseGeneralActivity {
	Context context;
	AutoCompleteTextView searchText;
	Button searchButton;
	ImageView clearButton;
	LoadView loadView;
	XListView listView;
	/**
	 * Read directly by loadFans("M") and updateFansList, so it must be set before either runs.
	 */
	List<FansInfo> fansList;
	MyFansAdapter adapter;
	private final ResponseCallback fansListCallback = new FansListCallback(this);

	private final ResponseCallback fansMoreCallback = new FansMoreCallback(this);
	private final TextWatcher searchWatcher = new FansSearchWatcher(this);
	private final XListView.IXListViewListener listListener = new FansListListener(
			this);
	private final LoadView.ReLoadDataListener reloadListener = new ReloadListener(
			this);

	/**
	 * Ends both the refresh and load-more indicators and stamps the refresh time with the
	 * just-refreshed text.
	 */
	static void stopListLoading(MyFansActivity activity) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.listView.setRefreshTime(activity.getString(R.string.xlv_refresh_just));
	}

	static void search(MyFansActivity activity, String keyword) {
		activity.showProgress("正在搜索，请稍后...", true);
		MyFansSearchReqBean request = new MyFansSearchReqBean();
		request.setCode(23);
		request.setKeyword(keyword);
		request.setUserCode(activity.userInfo.getUserCode());
		RequestManager.getInstance().sendRequest(request,
				new FansSearchCallback(activity));
	}

	// Paging stays enabled only while full pages of 20 keep arriving
	static void updateFansList(MyFansActivity activity, List list) {
		// Both the whole list and the latest batch need at least 20 items. A first page of 20
		// enables paging, while a later batch of 7 disables it even with 27 fans held.
		if (activity.fansList.size() >= 20 && list.size() >= 20) {
			activity.listView.setPullLoadEnable(true);
		} else {
			activity.listView.setPullLoadEnable(false);
		}
		// The adapter is created on the first data and reused afterwards, swapping in the current
		// list and notifying the view.
		if (activity.adapter == null) {
			activity.adapter = new MyFansAdapter(activity.context,
					activity.fansList, activity.userInfo);
			activity.listView.setAdapter(activity.adapter);
		} else {
			activity.adapter.setFans(activity.fansList);
			activity.adapter.notifyDataSetChanged();
		}
		// Switches the LoadView from its progress or reload state to the list.
		activity.loadView.showDataView();
	}

	final void loadFans(String flag) {
		MyFansListReqBean request = new MyFansListReqBean();
		request.setCode(22);
		request.setLimitFlag(flag);
		request.setUserCode(this.userInfo.getUserCode());
		// The flags are tested independently, so a flag other than F, R or M sends nothing.
		if (flag.equals("F")) {
			this.loadView.showProgressView();
			RequestManager.getInstance().sendRequest(request,
					this.fansListCallback);
		}
		if (flag.equals("R")) {
			RequestManager.getInstance().sendRequest(request,
					this.fansListCallback);
		}
		if (flag.equals("M")) {
			// Uses the last element, so an empty fansList makes get(-1) throw. M needs at least
			// one fan already loaded.
			FansInfo lastFans = this.fansList.get(-1 + this.fansList.size());
			request.setLimitTime(lastFans.getTime());
			RequestManager.getInstance().sendRequest(request,
					this.fansMoreCallback);
		}
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// -1 is RESULT_OK, so any screen started for a result that returns OK triggers a full
		// reload with the loading view.
		if (resultCode == -1)
			loadFans("F");
		else
			super.onActivityResult(requestCode, resultCode, data);
	}

	public void onBackPressed() {
		super.onBackPressed();
	}


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		ActivityStack.getInstance().push(this);
		addContentLayout(R.layout.my_fans_list);
		saveSchool("我的粉丝");

		this.context = this;
		this.searchText = ((AutoCompleteTextView) findViewById(R.id.et_search));
		this.clearButton = ((ImageView) findViewById(R.id.btn_clear));
		this.searchButton = ((Button) findViewById(R.id.clear));
		this.loadView = ((LoadView) findViewById(R.id.load_view));
		this.listView = ((XListView) findViewById(R.id.xlist_view));

		// Both pull gestures start disabled, and updateFansList decides later whether load-more is
		// allowed.
		this.listView.setPullLoadEnable(false);
		this.listView.setPullRefreshEnable(false);
		this.listView.setXListViewListener(this.listListener);
		this.loadView.setDataView(this.listView, this.reloadListener);
		this.searchText.addTextChangedListener(this.searchWatcher);
		this.searchButton.setOnClickListener(new FansClearSearchListener(this));
		// The first load uses F, so the progress view shows until the first response arrives.
		loadFans("F");
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
