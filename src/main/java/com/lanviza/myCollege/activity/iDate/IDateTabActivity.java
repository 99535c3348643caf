/*
 * Shows the paged iDate list and drives its reloads. loadDates sends list requests whose replies
 * go to listCallback or moreCallback. Static helpers let those callbacks and the listener classes
 * update the list, stop the refresh indicators, fetch one entry's detail or prompt for a phone
 * number. Results from the release (110) and detail (112) screens decide whether to reload; a
 * login result (111) changes nothing. The refreshIDate preference, which MyIDateActivity writes,
 * forces a reload on resume.
 */
package com.lanviza.myCollege.activity.iDate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseTabPageActivity;
import com.lanviza.myCollege.adapter.iDate.IDateListAdapter;
import com.lanviza.myCollege.bean.iDate.IDateInfo;
import com.lanviza.myCollege.bean.iDate.detail.IDateDetailReqBean;
import com.lanviza.myCollege.bean.iDate.list.IDateListReqBean;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.widget.LoadView;
import com.lanviza.myCollege.widget.MyDialog;
import com.lanviza.myCollege.widget.MyProgress;
import com.lanviza.myCollege.widget.xlistview.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 约饭列表
 */
public class IDateTabActivity extends BaseTabPageActivity {

	/**
	 * This activity itself, set in onCreate, used as the context for the adapter, dialogs and the
	 * detail callback.
	 */
	Activity activity;
	LoadView loadView;
	XListView listView;
	/**
	 * The list the adapter shows; it is not assigned in this class, and selectedPos indexes it,
	 * with -1 meaning nothing is chosen.
	 */
	List<IDateInfo> dateInfos;
	IDateListAdapter adapter;
	int selectedPos = -1;

	private boolean needRefresh = false;

	/**
	 * 停止列表的刷新和加载更多状态
	 */
	static void stopRefresh(IDateTabActivity activity) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.listView.setRefreshTime(activity
				.getString(R.string.xlv_refresh_just));
	}
	
	/**
	 * Renders dateInfos, not the argument; dateList only decides between data and the empty view
	 * and gates paging. Load-more stays on only when both lists hold at least 10 items, so 20
	 * shown plus a new page of 8 turns it off. The adapter is created on the first call and reused
	 * after that. A non-null dateList requires dateInfos to be non-null.
	 */
	private void showDates(List<IDateInfo> dateList) {
		if (dateList != null) {
			if (dateInfos.size() < 10 || dateList.size() < 10)
				listView.setPullLoadEnable(false);
			else
				listView.setPullLoadEnable(true);

			if (adapter == null) {
				adapter = new IDateListAdapter(activity, dateInfos,
						userInfo, isLogin());
				listView.setAdapter(adapter);
			} else {
				adapter.setDateList(dateInfos);
				adapter.notifyDataSetChanged();
			}
			loadView.showDataView();
		} else {
			listView.setPullLoadEnable(false);
			loadView.showEmptyView(null);
		}
	}

	static void updateDateList(IDateTabActivity activity,
			List<IDateInfo> dateList) {
		activity.showDates(dateList);
	}

	/**
	 * 提示用户绑定手机号码
	 */
	static void showBindPhoneDialog(IDateTabActivity activity) {
		String confirmText = activity.getString(R.string.dBtn_go_bind);
		String cancelText = activity.getString(R.string.dBtn_cancel);
		BindPhoneConfirmListener confirmListener = new BindPhoneConfirmListener(
				activity, confirmText);
		MyDialog.onCreate().showDialog(activity.activity,
				"你还没有联系方式，快去绑定手机号码吧，让约会的对象可以联系到你哦",
				confirmText, cancelText, confirmListener);
	}

	final void loadDates(String limitFlag) {
		IDateListReqBean bean = new IDateListReqBean();
		bean.setCode(59);
		bean.setLimitFlag(limitFlag);
		// F shows the progress view before requesting the full list, and R refreshes through the
		// same callback without it. M pages on from the time of the last loaded entry into
		// moreCallback, so M needs at least one entry.
		if (limitFlag.equals("F")) {
			loadView.showProgressView();
			RequestManager.getInstance().sendRequest(bean, listCallback);
		}
		if (limitFlag.equals("R")) {
			RequestManager.getInstance().sendRequest(bean, listCallback);
		}
		if (limitFlag.equals("M")) {
			bean.setLimitTime(dateInfos.get(dateInfos.size() - 1).getTime());
			RequestManager.getInstance().sendRequest(bean, moreCallback);
		}
	}

	/**
	 * 获取所选约饭的详情
	 */
	static void loadDateDetail(IDateTabActivity activity) {
		// Reads the entry at selectedPos, so the caller must first set it to a valid index, as
		// ItemClickListener does. Request code 60 goes out with a new DetailResponseCallback.
		MyProgress.onCreate().show(activity.activity,
				"正在获取约饭信息，请稍后...", true);
		IDateDetailReqBean bean = new IDateDetailReqBean();
		bean.setCode(60);
		bean.setiDateId(activity.dateInfos.get(activity.selectedPos)
				.getId());
		RequestManager.getInstance().sendRequest(bean,
				new DetailResponseCallback(activity));
	}

	/**
	 * 列表加载回调函数
	 */
	private final ResponseCallback listCallback = new IDateListCallback(this);

	/**
	 * 更多加载回调函数
	 */
	private final ResponseCallback moreCallback = new IDateMoreCallback(this);

	/**
	 * 下拉刷新回调
	 */
	private final XListView.IXListViewListener refreshListener = new TabListViewListener(
			this);

	/**
	 * 无数据状态的重新加载监听
	 */
	private final LoadView.ReLoadDataListener reloadListener = new ReloadDataListener(
			this);

	@Override
	protected void onActivityResult(int checkedId, int resCode, Intent data) {
		// Only a successful release reloads the list. From the detail screen, OK reloads
		// everything; any other result adds one to the selected entry's view count locally.
		if (110 == checkedId
				&& resCode == RESULT_OK) {
			loadDates("F");
		} else if (111 == checkedId) {
			// 登录界面返回，不做处理
		} else if (112 == checkedId) {
			if (resCode == RESULT_OK) {
				loadDates("F");
			} else {
				if (selectedPos >= 0) {
					dateInfos.get(selectedPos).setPageview(
							dateInfos.get(selectedPos).getPageview() + 1);
					adapter.notifyDataSetChanged();
				}
			}
		}
		super.onActivityResult(checkedId, resCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		ActivityStack.getInstance();
		ActivityStack.push(this);

		inflateContent(R.layout.tab_page_idate);
		setBarBackground();
		saveSchool("约饭");

		setLeftButtonBackground(R.drawable.btn_date_send);
		leftButton.setOnClickListener(new ReleaseClickListener(this));

		activity = this;

		loadView = (LoadView) findViewById(R.id.iDateLoadView);
		listView = (XListView) findViewById(R.id.iDateList);
		// Load-more stays off until showDates sees full pages; pull-to-refresh is on from the
		// start.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(refreshListener);
		listView.setOnItemClickListener(new ItemClickListener(this));

		loadView.setDataView(listView, reloadListener);

		loadDates("F");
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		// The flag defaults to true, so a missing preference triggers a reload. It is cleared
		// right away, so later resumes skip the reload until another screen sets it again.
		needRefresh = preferences.getBoolean("refreshIDate", true);
		if (needRefresh) {
			loadDates("F");
			preferences.edit().putBoolean("refreshIDate", false).commit();
		}
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
