/*
 * Shows the current user's follow list as a contact picker sorted by first letter, with a side
 * letter index. onCreate finds the views, attaches the click, scroll, back and side-bar listeners,
 * shows the progress view and sends the follow-list request, whose reply goes to requestCallback.
 * access$3900 converts the returned FolwInfo items to FolwEntity and passes them to showContacts,
 * which sorts them, keeps the sorted copy in entities and builds a fresh adapter.
 * findLetterPosition then maps a letter to a row in that same order. Back press finishes with
 * RESULT_CANCELED.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.adapter.AtUserListAdapter;
import com.lanviza.myCollege.bean.listside.FolwEntity;
import com.lanviza.myCollege.bean.user.follow.FolwInfo;
import com.lanviza.myCollege.bean.user.follow.MyFollowListReqBean;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.util.FollowConverter;
import com.lanviza.myCollege.widget.LoadView;
import com.lanviza.myCollege.widget.listsideBar.ListsideBar;
import com.lanviza.myCollege.widget.listsideBar.ListsideBar.OnTouchingLetterChangedListener;
import com.lanviza.myCollege.widget.listsideBar.PinnedHeaderListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AtUserListActivity extends BaseGeneralActivity {
	
	private Context context;
	PinnedHeaderListView listView; // 列表
	LoadView loadView; // 加载失败页面
	// 右侧首字母索引条
	ListsideBar sideBar;
	// 显示首字母的浮层TextView
	TextView letterHint;
	// 联系人列表和读取监听
	AtUserHandler contactLoader;
	// runnable对象
	AtUserHideRunnable headerHelper;
	/**
	 * Holds the sorted contacts that findLetterPosition scans; it stays null until showContacts
	 * first runs, so letter lookups must not come before that.
	 */
	private List<FolwEntity> entities;
	
	AtUserListAdapter adapter;
	
	private final ResponseCallback requestCallback = new AtUserListCallback(
			this);
	
	// 将关注列表转换为联系人条目后显示
	static void access$3900(AtUserListActivity activity, List list) {
		List<FolwEntity> folws = new ArrayList<FolwEntity>();
		// The raw list is cast per element, so every item must be a FolwInfo or a
		// ClassCastException is thrown.
		for (FolwInfo info : (List<FolwInfo>) list) {
			folws.add(FollowConverter.convert(info));
		}
		activity.showContacts(folws);
	}
	
	private void showContacts(List<FolwEntity> folws) {
		FolwEntity[] cois = new FolwEntity[folws.size()];
		for (int i = 0; i < folws.size(); i++) {
			cois[i] = folws.get(i);
		}
		// Sorting happens before entities is filled, so the indexes stored there match the
		// adapter's rows.
		Arrays.sort(cois, new FirstLetterComparator(this));
		// Arrays.asList wraps the sorted array as a fixed-size list, so nothing can be added to or
		// removed from it later.
		folws = Arrays.asList(cois);
		
		LayoutInflater inflater = getLayoutInflater();
		View header = inflater
				.inflate(R.layout.wxb_layout_contacts_list_head, listView,
						false);
		
		// 保存好友列表信息
		if (entities == null) {
			entities = new ArrayList<FolwEntity>();
		} else {
			entities.clear();
		}
		// entities is refilled in place with the sorted order, the same order the adapter
		// receives.
		entities.addAll(folws);
		
		if (adapter != null) { // 更新列表适配器
			adapter = null;
		}
		adapter = new AtUserListAdapter(context, inflater, folws);
		listView.setAdapter(adapter);
		// The header was inflated against listView without being attached, and is handed over here
		// as the pinned header.
		listView.setPinnedHeaderView(header);
		loadView.showDataView();
	}
	
	static void access$4600() {}
	
	/**
	 * 获取首字母第一次出现的位置
	 */
	public final int findLetterPosition(String letter) {
		// Linear scan returning the first match; with first letters A, A, B the letter B gives 2,
		// and a letter not present gives -1.
		for (int i = 0; i < entities.size(); i++) {
			if (entities.get(i).getFirstLetter().equals(letter)) {
				return i;
			}
		}
		return -1;
	}
	
	private final ListsideBar.OnTouchingLetterChangedListener sideBarListener = new LetterIndexListener(
			this);
	
	@Override
	public void onBackPressed() {
		setResult(Activity.RESULT_CANCELED);
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		addContentLayout(R.layout.at_user_list);
		
		saveSchool("联系人");
		
		ActivityStack.getInstance();
		ActivityStack.push(this);
		
		contactLoader = new AtUserHandler(this);
		
		context = this;
		loadView = (LoadView) findViewById(R.id.contacts_load_view);
		listView = (PinnedHeaderListView) findViewById(R.id.contacts_list);
		sideBar = (ListsideBar) findViewById(R.id.letter_listsidebar);
		letterHint = (TextView) findViewById(R.id.ll_tv_letter_show);
		loadView.setDataView(listView, null);
		
		backButton.setOnClickListener(new AtUserListBackListener(this));
		headerHelper = new AtUserHideRunnable(this,
				(byte) 0x0);
		letterHint.setVisibility(View.INVISIBLE);
		listView.setOnItemClickListener(new AtUserItemClickListener(
				this));
		listView.setOnScrollListener(new AtUserScrollListener(this));
		sideBar.setOnTouchingLetterChangedListener(sideBarListener);
		
		loadView.showProgressView();
		MyFollowListReqBean req = new MyFollowListReqBean();
		req.setCode(18);
		req.setUserCode(userInfo.getUserCode());
		RequestManager.getInstance().sendRequest(req, requestCallback);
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
