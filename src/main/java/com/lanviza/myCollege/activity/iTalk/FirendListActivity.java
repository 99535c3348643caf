/*
 * Lists users matching an advanced search whose gender, city and school filters arrive in the
 * intent extras. loadUsers builds each request and picks the page from its action: "F" and "R"
 * reset to page 1 and reply to firstPageCallback, while "M" moves to the next page and replies to
 * nextPageCallback. access$3800 stops both pull indicators, and access$4200 renders users and
 * decides whether pull-up loading stays available. Both pull directions start disabled in
 * onCreate.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.content.Context;
import android.os.Bundle;
import android.widget.AdapterView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.adapter.iTalk.SearchAdvancedAdapter;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.bean.user.search.AdvancedSearchReqBean;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.LoadView;
import com.lanviza.myCollege.widget.LoadView.ReLoadDataListener;
import com.lanviza.myCollege.widget.xlistview.XListView;
import com.lanviza.myCollege.widget.xlistview.XListView.IXListViewListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class FirendListActivity extends BaseGeneralActivity {
	
	Context context;
	XListView listView; // 列表
	LoadView loadView; // 加载视图
	List<UserInfo> users; // 用户列表
	SearchAdvancedAdapter userAdapter; // 用户列表适配器
	
	/******************************* 筛选条件 ************************************/
	private String schoolCode; // 学校id
	private String cityCode; // 城市筛选id
	private String gender; // 性别
	
	/******************************* 当前页码 ************************************/
	int pageIndex = 1; // 当前页码
	
	/******************************* 用户回调 ************************************/
	// 首次查询，以及下拉刷新以后执行的程序
	private final ResponseCallback firstPageCallback = new FirendListRefreshCallback(
			this);
	// 加载更多数据
	private final ResponseCallback nextPageCallback = new FirendListLoadMoreCallback(
			this);
	
	/******************************* 列表项点击动作参数设置 ************************************/
	private final AdapterView.OnItemClickListener itemClickListener = new FirendListItemClickListener(
			this);
	
	/*********************************** 列表上拉和下拉功能 *****************************************************/
	private final XListView.IXListViewListener listViewListener = new FirendListXListViewListener(
			this);
	
	// 停止刷新和加载更多
	static void access$3800(FirendListActivity activity) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.listView.setRefreshTime(activity.getString(R.string.xlv_refresh_just));
	}
	
	// 显示用户列表，不足一页时关闭上拉加载
	static void access$4200(FirendListActivity activity, List list) {
		// Pull-up stays on only when both the whole list and the latest batch hold 20 or more;
		// with 40 users and a batch of 20 it turns on, with a batch of 7 it turns off.
		if (activity.users.size() >= 20 && list.size() >= 20) {
			activity.listView.setPullLoadEnable(true);
		} else {
			activity.listView.setPullLoadEnable(false);
		}
		// The adapter is created once and reused afterwards, and is always fed activity.users
		// rather than the batch passed in.
		if (activity.userAdapter == null) {
			activity.userAdapter = new SearchAdvancedAdapter(activity.context,
					activity.users);
			activity.listView.setAdapter(activity.userAdapter);
		} else {
			activity.userAdapter.setUserList(activity.users);
			activity.userAdapter.notifyDataSetChanged();
		}
		activity.loadView.showDataView();
	}
	
	/**
	 * The three action checks below are independent; an action other than F, R or M sends nothing,
	 * and a null action throws NullPointerException.
	 */
	final void loadUsers(String action) {
		AdvancedSearchReqBean req = new AdvancedSearchReqBean();
		req.setCode(42);
		// Blank filters are left out of the request entirely.
		if (!CommonUtils.isBlank(cityCode)) { // 城市筛选
			req.setCityCode(cityCode);
		}
		if (!CommonUtils.isBlank(schoolCode)) { // 学校
			req.setSchoCode(schoolCode);
		}
		if (!CommonUtils.isBlank(gender)) { // 性别
			req.setGender(gender);
		}
		// 第一页
		if (action.equals("F")) {
			pageIndex = 1;
			req.setIndex(pageIndex);
			// Only the first load switches the load view to its progress state; a refresh does not
			// call it.
			loadView.showProgressView();
			RequestManager.getInstance().sendRequest(req, firstPageCallback);
		}
		
		// 下拉刷新
		if (action.equals("R")) {
			pageIndex = 1;
			req.setIndex(pageIndex);
			RequestManager.getInstance().sendRequest(req, firstPageCallback);
		}
		
		// 上拉加载更多
		if (action.equals("M")) {
			// Incremented before sending, so the first load-more after "F" or "R" asks for page 2.
			pageIndex++;
			req.setIndex(pageIndex);
			(RequestManager.getInstance()).sendRequest(req, nextPageCallback);
		}
	}
	
	/*********************************** 加载失败动作 *****************************************************/
	private final LoadView.ReLoadDataListener reloadListener = new FirendListReloadListener(
			this);
	
	@Override
	public void onBackPressed() {
		
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		
		ActivityStack.getInstance();
		ActivityStack.push(this);
		
		addContentLayout(R.layout.search_user_advanced);
		
		saveSchool("搜索好友");
		
		context = this;
		loadView = (LoadView) findViewById(R.id.search_load_view);
		listView = (XListView) findViewById(R.id.search_user_list);
		// Pull-up is enabled later by access$4200 once enough users arrive.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setOnItemClickListener(itemClickListener);
		listView.setXListViewListener(listViewListener);
		
		loadView.setDataView(listView, reloadListener);
		
		// 初始化筛选条件
		Bundle bundle = getIntent().getExtras();
		// bundle is null when the starting intent carries no extras, so this line requires the
		// intent to carry them.
		gender = bundle.getString("gender");
		cityCode = bundle.getString("cityCode");
		schoolCode = bundle.getString("schoCode");
		loadUsers("F");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Umeng session tracking here is paired with the call in onPause.
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
