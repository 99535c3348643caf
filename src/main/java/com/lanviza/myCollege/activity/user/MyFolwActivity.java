/*
 * Shows the people the logged-in user follows as a letter-grouped list with a pinned header, a
 * side letter index and a nickname search. onCreate finds the views, attaches helper listeners and
 * calls loadFollows. The response callback for that request stores the raw records in folwInfos
 * and passes converted entries to showEntities. showEntities sorts the entries by first letter,
 * refills entities and rebuilds the adapter, which the scroll listener and indexOfLetter then
 * read. Unfollow and chat actions from list items go through callback objects that hold this
 * activity and use its package-level fields directly.
 */
package com.lanviza.myCollege.activity.user;

import android.widget.Toast;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.adapter.helper.MyFollowAdapter;
import com.lanviza.myCollege.bean.listside.FolwEntity;
import com.lanviza.myCollege.bean.user.follow.FolwInfo;
import com.lanviza.myCollege.bean.user.follow.MyFollowListReqBean;
import com.lanviza.myCollege.dialog.FolwChatListener;
import com.lanviza.myCollege.dialog.FolwUnfollowListener;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.FollowConverter;
import com.lanviza.myCollege.widget.LoadView;
import com.lanviza.myCollege.widget.MyToast;
import com.lanviza.myCollege.widget.listsideBar.ListsideBar;
import com.lanviza.myCollege.widget.listsideBar.ListsideBar.OnTouchingLetterChangedListener;
import com.lanviza.myCollege.widget.listsideBar.PinnedHeaderListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @menu 关注人
 * @role 显示当前登录用户关注的所有人
 */
public class MyFolwActivity extends BaseGeneralActivity {

	MyFolwHandler handler;
	LoadView loadView;

	/* 搜索框 */
	AutoCompleteTextView searchEdit;
	/* 按钮 */
	Button clearButton;
	/* 主列表 */
	PinnedHeaderListView listView;
	/* 侧边索引 */
	ListsideBar sideBar;
	/* 指示器 */
	TextView letterHint;
	/* 延时 */
	HideViewTask hideTask;

	/**
	 * Raw records from the last list response; search filters these, not the sorted entries.
	 */
	List<FolwInfo> folwInfos;
	/* 实体列表 */
	private List<FolwEntity> entities;
	/**
	 * Replaced on every showEntities call, and null until the first list arrives, which the scroll
	 * listener checks for.
	 */
	MyFollowAdapter adapter;
	/* 上下文 */
	Context context;
	ImageView imageView;
	/**
	 * Given to loadView, which switches between it and the progress, empty and error views.
	 */
	View dataView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MobclickAgent.onError(this);
		ActivityStack.getInstance().push(this);
		// 获取父类layout, 并装载到父类的布局里面
		addContentLayout(R.layout.act_my_folw_list);
		saveSchool("我的关注");

		handler = new MyFolwHandler(this);

		// Set before any request is sent, because the callbacks and toasts use it as their
		// context.
		context = this;

		searchEdit = (AutoCompleteTextView) findViewById(R.id.my_exp_search_edit);
		listView = (PinnedHeaderListView) findViewById(R.id.my_folw_list);
		sideBar = (ListsideBar) findViewById(R.id.my_folw_sidebar);
		letterHint = (TextView) findViewById(R.id.letter_hint);
		imageView = (ImageView) findViewById(R.id.my_exp_right_icon);
		clearButton = (Button) findViewById(R.id.my_exp_clean_btn);
		loadView = (LoadView) findViewById(R.id.load_view);
		dataView = findViewById(R.id.data_view);
		// Null is passed as the reload listener here, unlike MyMsgActivity, which passes one.
		loadView.setDataView(dataView, null);

		// 搜索框变化
		searchEdit.addTextChangedListener(textWatcher);
		// 清除搜索框内容
		clearButton.setOnClickListener(new ClearSearchListener(this));
		// 延时任务
		hideTask = new HideViewTask(this);
		// Starts INVISIBLE; HideViewTask later sets it to GONE.
		letterHint.setVisibility(View.INVISIBLE);

		// 滑动体验优化
		listView.setOnScrollListener(new FolwScrollListener(this));

		sideBar.setOnTouchingLetterChangedListener(sideBarListener);
		// Called last, once listView, loadView and the listeners are set up, because its response
		// goes on to call showEntities.
		loadFollows();
	}

	/**
	 * 根据字母找到改字母在列表中的第一次出现的位置
	 * 
	 * @param c
	 *            索引
	 * @return 在列表中的位置
	 */
	public final int indexOfLetter(String c) {
		// Linear scan of the sorted entries: for letters A, A, B, C, asking for "B" returns 2, and
		// a letter with no entry returns -1. entities stays null until showEntities first runs.
		for (int i = 0; i < entities.size(); i++) {
			if (entities.get(i).getFirstLetter().equals(c))
				return i;
		}
		return -1;
	}

	/* 按昵称搜索关注人 */
	void searchFollows(String key) {
		// Matches a substring of each nickname in folwInfos, so a list must be loaded first; an
		// empty key matches every nickname and shows the whole list again.
		List<FolwEntity> results = new ArrayList<FolwEntity>();
		for (FolwInfo info : folwInfos) {
			if (info.getNickName().contains(key)) {
				results.add(FollowConverter.convert(info));
			}
		}
		// When nothing matches, the current list stays on screen and only a toast is shown.
		if (!CommonUtils.isEmptyList(results)) {
			showEntities(results);
		} else {
			MyToast.makeText(context, "无搜索结果", Toast.LENGTH_SHORT);
		}
	}

	/* 消息处理，无操作 */
	static void onFolwMessage() {
	}

	/**
	 * Sorts a copy of the given entries, swaps them into entities, and builds a fresh adapter and
	 * pinned header on each call.
	 */
	void showEntities(List<FolwEntity> list) {
		// 进行拼音排序
		FolwEntity[] entitys = new FolwEntity[list.size()];
		// Copied into an array, so sorting leaves the caller's list in its original order.
		for (int i = 0; i < list.size(); i++)
			entitys[i] = list.get(i);

		Arrays.sort(entitys, new FolwEntityComparator(this));
		// Arrays.asList is a fixed-size view over the array, so its contents are copied into
		// entities rather than kept as is.
		List<FolwEntity> newList = Arrays.asList(entitys);

		LayoutInflater inflater = getLayoutInflater();
		// A new header is inflated on each call, using the list only as the parent for layout
		// params without attaching to it.
		View header = inflater.inflate(R.layout.list_side_header, listView,
				false);
		// 拼音拼接成列表
		if (entities == null) {
			entities = new ArrayList<FolwEntity>();
		} else {
			entities.clear();
		}
		entities.addAll(newList);
		if (adapter != null) {
			adapter = null;
		}
		// The adapter receives entities itself, so it reads the same list that indexOfLetter
		// scans.
		adapter = new MyFollowAdapter(context, inflater, entities);
		adapter.setItemListener(unfollowListener);
		adapter.setActionListener(actionListener);
		listView.setAdapter(adapter);
		listView.setPinnedHeaderView(header);
		// Switches the screen from the progress or empty view to the list.
		loadView.showDataView();
	}

	/* 加载关注列表 */
	final void loadFollows() {
		// Shows the progress view, then sends request code 18 with the user code;
		// FolwListResponseCallback switches the view afterwards. The method is also called after a
		// successful unfollow to reload the list.
		loadView.showProgressView();
		MyFollowListReqBean reqBean = new MyFollowListReqBean();
		reqBean.setCode(18);
		reqBean.setUserCode(userInfo.getUserCode());
		RequestManager.getInstance().sendRequest(reqBean,
				new FolwListResponseCallback(this));
	}

	@Override
	public void onBackPressed() {
		// Finishes with RESULT_CANCELED and an empty intent, so a caller that used
		// startActivityForResult gets a cancelled result.
		Intent intent = new Intent();
		setResult(RESULT_CANCELED, intent);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with onResume so that the analytics session time is measured.
		MobclickAgent.onPause(this);
	}

	/* 页面结束 释放并回收图片资源 */
	@Override
	protected void onStop() {
		// Clears the shared image memory cache before the superclass stop, releasing loaded images
		// whenever this screen stops being visible.
		PictureLoader.getInstance().clearMemoryCache();
		super.onStop();
	}

	// 搜索框改变回调
	private final TextWatcher textWatcher = new FollowSearchWatcher(this);
	// 右侧索引点击回调
	private final OnTouchingLetterChangedListener sideBarListener = new LetterChangedListener(
			this);
	// 取消关注回调
	private final FolwUnfollowListener unfollowListener = new FolwUnfollowCallback(
			this);
	// 聊天回调
	private final FolwChatListener actionListener = new FolwChatCallback(this);
}
