/*
 * Job video search screen: the user enters a keyword, a search request is sent, and the results
 * fill a list that can load more pages. searchVideos builds either a new-search request or a
 * next-page request; their responses go to refreshCallback or loadMoreCallback, both built with
 * this activity. showVideoList, showResultCount and stopListLoading are static helpers that update
 * the list, the counter and the loading state. videoList and adapter hold the current results
 * shared between these steps.
 */
package com.lanviza.myCollege.activity.iJob;

import android.widget.Toast;
import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.adapter.iJob.SearchAdapter;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;
import com.lanviza.myCollege.bean.iJob.video.search.JobVideoSearchReqBean;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.LoadView;
import com.lanviza.myCollege.widget.MyToast;
import com.lanviza.myCollege.widget.xlistview.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class VideoSearchActivity extends BaseGeneralActivity {
	/**
	 * Limit flags for searchVideos: "2" starts a new search and "1" asks for the page after the
	 * last loaded item.
	 */
	private final String limitFlagNew = "2";
	private final String limitFlagMore = "1";
	TextView resultCountView;
	XListView listView;
	LoadView loadView;
	
	/** 搜索输入框*/
	AutoCompleteTextView searchInput;
	ImageView clearIcon;
	
	SearchAdapter adapter;
	/**
	 * Search keyword; searchVideos sends nothing while it is blank.
	 */
	String keyword;
	/** 搜索结果视频实体集合*/
	List<JobVideoInfo> videoList;
	/** 搜索结果布局*/
	View searchResultView;
	Context context13;
	
	final ResponseCallback refreshCallback = new VideoSearchLoadCallBack(this);
	final ResponseCallback loadMoreCallback = new VideoSearchLoadMoreCallback(this);
	private final AdapterView.OnItemClickListener itemClickListener = new VideoSearchItemClickListener(this);
	private final LoadView.ReLoadDataListener reloadListener = new VideoSearchReloadListener(this);
	private final XListView.IXListViewListener xListListener = new VideoSearchListViewListener(this);
	private final TextWatcher textWatcher = new VideoSearchTextWatcher(this);
	private final TextView.OnEditorActionListener editorActionListener = new VideoSearchEditorActionListener(this);
	
	/**
	 * 停止列表的刷新与加载更多
	 */
	static void stopListLoading(VideoSearchActivity activity) {
		// Ends both pull gestures and sets the refresh time label to the just-refreshed string.
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.listView.setRefreshTime(activity.getString(R.string.xlv_refresh_just));
	}

	/**
	 * 显示搜索到的条数
	 */
	static void showResultCount(VideoSearchActivity activity, Integer count) {
		activity.resultCountView.setVisibility(View.VISIBLE);
		// A null, zero or negative count shows 0.
		if (count != null && count.intValue() > 0) {
			activity.resultCountView.setText("共搜索到" + count + "条信息");
		} else {
			activity.resultCountView.setText("共搜索到0条信息");
		}
	}

	/**
	 * 按关键字搜索视频，limitFlag区分新搜索与加载更多
	 */
	static void searchVideos(VideoSearchActivity activity, String limitFlag) {
		// A blank keyword only shows a toast. Otherwise the result area becomes visible and a
		// request with code 56 is sent.
		if (!CommonUtils.isBlank(activity.keyword)) {
			activity.searchResultView.setVisibility(View.VISIBLE);
			JobVideoSearchReqBean bean = new JobVideoSearchReqBean();
			bean.setCode(56);
			bean.setKeyword(activity.keyword);
			bean.setLimitFlag(limitFlag);
			// A new search shows the progress view, and its response goes to refreshCallback.
			if (limitFlag.equals(activity.limitFlagNew)) {
				activity.loadView.showProgressView();
				RequestManager.getInstance().sendRequest(bean, activity.refreshCallback);
			}
			if (limitFlag.equals(activity.limitFlagMore)) {
				// Paging sends the time of the last loaded item as the limit, so videoList must
				// already hold at least one item.
				bean.setLimitTime(activity.videoList.get(activity.videoList.size() - 1).getTime());
				RequestManager.getInstance().sendRequest(bean, activity.loadMoreCallback);
			}
		} else {
			MyToast.makeText(activity.context13, "搜索关键字不能为空", Toast.LENGTH_SHORT);
		}
	}

	/**
	 * 刷新搜索结果列表
	 */
	static void showVideoList(VideoSearchActivity activity, List<JobVideoInfo> list) {
		// Pull-to-load stays on only when both the held list and the latest batch have at least 20
		// items. For example, a batch of 12 turns it off.
		if (activity.videoList.size() >= 20 && list.size() >= 20) {
			activity.listView.setPullLoadEnable(true);
		} else {
			activity.listView.setPullLoadEnable(false);
		}
		// The adapter is created once; later calls only give it the new items and notify it of the
		// change.
		if (activity.adapter == null) {
			activity.adapter = new SearchAdapter(activity.context13, activity.videoList);
			activity.listView.setAdapter(activity.adapter);
		} else {
			activity.adapter.setItems(activity.videoList);
			activity.adapter.notifyDataSetChanged();
		}
		activity.loadView.showDataView();
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		ActivityStack.getInstance();
		ActivityStack.push(this);
		
		context13 = this;
		saveSchool("搜索");
		addContentLayout(R.layout.general_search);
		searchResultView = findViewById(R.id.search_result_view);
		searchInput = (AutoCompleteTextView) findViewById(R.id.input_field);
		listView = (XListView) findViewById(R.id.list_view);
		loadView = (LoadView) findViewById(R.id.load_view);
		resultCountView = (TextView) findViewById(R.id.result_count_view);
		clearIcon = (ImageView) findViewById(R.id.clear_button);
		
		/** 设置列表项点击监听 */
		listView.setOnItemClickListener(itemClickListener);
		listView.setXListViewListener(xListListener);
		// Both pull gestures stay off until results arrive.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		// loadView switches between the progress view and listView, and reloadListener handles its
		// retry.
		loadView.setDataView(listView, reloadListener);
		searchInput.addTextChangedListener(textWatcher);
		searchInput.setOnEditorActionListener(editorActionListener);
	}

	@Override
	protected void onStop() {
		// Clears the shared image memory cache whenever the screen stops.
		PictureLoader.getInstance();
		PictureLoader.clearMemoryCache();
		super.onStop();
	}
}
