/*
 * Shows one user's home page: a header plus a pull-to-refresh list of that user's talks, loaded in
 * pages. Every list request uses code 28 with the shown user's code and a limit flag: F for the
 * first page, R for refresh, and M for the next page, which also sends the time of the last loaded
 * talk. Response callbacks feed pages into talkList and updateList, which sets the load-more
 * control and creates or refreshes the adapter. Praise actions reach updatePraise through
 * selectedIndex and selectedTalk.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AbsListView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.adapter.PersonalHomeAdapter;
import com.lanviza.myCollege.api.ResponseCallback;
import com.lanviza.myCollege.bean.iTalk.list.ITalkListReqBean;
import com.lanviza.myCollege.bean.iTalk.praise.PraiseInfo;
import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.dialog.ActionListener;
import com.lanviza.myCollege.dialog.ITalkDetailClickHandler;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.LoadView;
import com.lanviza.myCollege.widget.xlistview.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页
 *
 */
public class PersonalHomeActivity extends BaseGeneralActivity{
	Activity activity;

	List<ITalkEntity> talkList;
	/**
	 * 加载界面的头部
	 */
	private TalkHeaderHolder headerView;
	private final int loadType=2;

	LoadView loadView;
	XListView listView;
	PersonalHomeAdapter adapter;
	UserInfo homeUser;
	/**
	 * True only when the signed-in user's code equals the shown user's code; it picks the primary
	 * button icon.
	 */
	boolean isSelf=false;
	
	/**
	 * Both must be set before updatePraise runs, because it writes the talk back at this index.
	 */
	int selectedIndex;// 被点击的话题索引
	ITalkEntity selectedTalk;// 被点击的话题

    /** 回调接口 */
	private final ActionListener praiseCallback=new PraiseItemListener(this);
	private final ResponseCallback firstPageCallback=new FirstPageLoadCallback(this);
	private final ResponseCallback nextPageCallback=new AppendPageCallback(this);
	private final ITalkDetailClickHandler loadMoreCallback=new TalkDetailOpener(this);
	private final XListView.IXListViewListener listViewListener=new TalkListListener(this);
	private final LoadView.ReLoadDataListener reloadListener=new ReloadClickListener(this);
	private final AbsListView.OnScrollListener scrollListener=new NoopScrollListener(this);

	/** 点赞或取消点赞后更新被点击话题的点赞列表 */
	void updatePraise(boolean isPraised) {
		List<PraiseInfo> praiseList = selectedTalk.getPraiseList();
		// Praising appends an entry for the current user; unpraising removes the first entry that
		// has the current user's code.
		if (isPraised) {
			if (CommonUtils.isEmptyList(praiseList)) {
				praiseList = new ArrayList<PraiseInfo>();
			}
			PraiseInfo praiseInfo = new PraiseInfo();
			praiseInfo.setiTalkId(selectedTalk.getId());
			praiseInfo.setUserCode(userInfo.getUserCode());
			praiseInfo.setUserIcon(userInfo.getUserIcon());
			praiseList.add(praiseInfo);
		} else if (!CommonUtils.isEmptyList(praiseList)) {
			for (PraiseInfo praiseInfo : praiseList) {
				if (praiseInfo.getUserCode().equals(userInfo.getUserCode())) {
					praiseList.remove(praiseInfo);
					break;
				}
			}
		}
		// An emptied list is stored as null with a count of 0; otherwise the count is the list
		// size, so two praises plus a new one gives 3.
		if (!CommonUtils.isEmptyList(praiseList)) {
			selectedTalk.setPraiseList(praiseList);
			selectedTalk.setPraiseNum(praiseList.size());
		} else {
			selectedTalk.setPraiseList(null);
			selectedTalk.setPraiseNum(0);
		}
		talkList.set(selectedIndex, selectedTalk);
		// Only the entities are refreshed, so the load-more state is left as it was.
		adapter.setEntities(talkList);
		adapter.notifyDataSetChanged();
	}

	/** 判断列表是否到底，然后控制能否加载更多 */
	void updateList(boolean isAllLoaded, List<ITalkEntity> temp){
		// Load more stays on only when at least 20 talks are loaded and either isAllLoaded is set
		// or the last page held 20 or more. For example, 25 loaded with a last page of 5 turns it
		// off, and 15 loaded always turns it off.
		if(talkList.size()>=20){
			if(isAllLoaded){//刷新全部
				listView.setPullLoadEnable(true);
			}else{
				if(temp!=null&&temp.size()>=20){//请求到的列表大于请求的条目数
					listView.setPullLoadEnable(true);
				}else{
					listView.setPullLoadEnable(false);
				}
			}
		}else{//总数小于请求条目数
			listView.setPullLoadEnable(false);
		}

		// The adapter is created with the first page and reused afterwards with the new list.
		if (adapter == null) {
			adapter = new PersonalHomeAdapter(activity, talkList, listView, userInfo);
	     	listView.setAdapter(adapter);
	     	adapter.setItemListener(loadMoreCallback);
	     	
	     	adapter.setActionListener(praiseCallback);
		} else {
			adapter.setEntities(talkList);
			adapter.notifyDataSetChanged();
		}
		
		loadView.showDataView();
	}

	/** 下拉刷新 */
	void refresh() {
		// The adapter is reset before each request, both here and in loadMore.
		if (adapter != null) {
			adapter.reset();
		}
		ITalkListReqBean pReqBean = new ITalkListReqBean();
		pReqBean.setCode(28);
		pReqBean.setUserCode(homeUser.getUserCode());
		pReqBean.setLimitFlag("R");
		RequestManager.getInstance().sendRequest(pReqBean, new TalkCacheCallback(this, pReqBean));
	}

	/** 加载更多 */
	void loadMore() {
		if (adapter != null) {
			adapter.reset();
		}
		ITalkListReqBean pReqBean = new ITalkListReqBean();
		pReqBean.setCode(28);
		pReqBean.setUserCode(homeUser.getUserCode());
		pReqBean.setLimitFlag("M");
		// Needs a non-empty talkList, since the last talk's time marks where the next page starts.
		pReqBean.setLimitTime(talkList.get(talkList.size() - 1).getTime());
		RequestManager.getInstance().sendRequest(pReqBean, new LoadMoreResponseCallback(this, pReqBean));
	}

	final void reloadFirstPage() {
		ITalkListReqBean pReqBean = new ITalkListReqBean();
		pReqBean.setCode(28);
		pReqBean.setUserCode(homeUser.getUserCode());
		pReqBean.setLimitFlag("F");
		loadView.showProgressView();
		RequestManager.getInstance().sendRequest(pReqBean, new RefreshResponseCallback(this));
	}

	/** 结束列表的刷新和加载状态 */
	void stopListLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(getString(R.string.xlv_refresh_just));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any RESULT_OK result, whatever the request code, reloads the first page.
		if(resultCode==Activity.RESULT_OK){
			reloadFirstPage();
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	/** 
	 * 使用启动时传过来的参数
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		ActivityStack.getInstance();
		ActivityStack.push(this);
		addContentLayout(R.layout.act_person_home);
		saveSchool("\u4e2a\u4eba\u4e3b\u9875");
		
		// 设置背景
		 setBackground(R.drawable.personal_background);

		// 初始化
		activity = this;
		headerView = new TalkHeaderHolder(
				 (PersonalHomeActivity)activity);
		talkList = new ArrayList<ITalkEntity>();
		// homeUser is the user whose page is shown, and it must arrive in the extras under
		// "bundle_serializable".
		homeUser = (UserInfo) getIntent().getExtras().getSerializable("bundle_serializable");
		
		if(userInfo!=null&&homeUser!=null){
			// Compares the user codes by int value, so both users must have non-null codes.
			if(userInfo.getUserCode().intValue()==homeUser.getUserCode().intValue()){
				isSelf=true;
			}
		}
		
        headerView.bindView();
        
		loadView = (LoadView) findViewById(R.id.load_view);
		listView = (XListView) findViewById(R.id.personal_talk_list);
		// The header is added before any adapter is set, and it cannot be selected.
		listView.addHeaderView(headerView.rootView, null, false);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setOnScrollListener(scrollListener);
		listView.setXListViewListener(listViewListener);
	    loadView.setDataView(listView, reloadListener);
	  
		if(isSelf){
			setPrimaryButtonBackground(R.drawable.ic_view_white_edit);
		}else{
			setPrimaryButtonBackground(R.drawable.home_share_white);
		}
		primaryButton.setOnClickListener(new ShareClickListener(this));
		backButton.setOnClickListener(new BackClickListener(this));
		
		// 发送请求到服务器
		ITalkListReqBean pReqBean = new ITalkListReqBean();
    	 pReqBean.setCode(28);
    	 // The user code of the shown user is always sent.
    	 pReqBean.setUserCode(homeUser.getUserCode());
    	 pReqBean.setLimitFlag("F");
    	 
    	 if("F".equals("F")){
	    	 loadView.showProgressView();
	    	 // The first page goes through the RequestManager from the api package with
	    	 // firstPageCallback, unlike the later requests.
	    	 com.lanviza.myCollege.api.RequestManager.getInstance().sendRequest(pReqBean, firstPageCallback);
    	 }
		if("F".equals("M")){
			pReqBean.setLimitTime(talkList.get(talkList.size()-1).getTime());
			com.lanviza.myCollege.api.RequestManager.getInstance().sendRequest(pReqBean, nextPageCallback);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// onPause resets the adapter and onResume calls registerAudioCallback on it, so the two
		// calls pair up across each pause.
		if(adapter!=null){
			adapter.reset();
		}
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(adapter!=null){
			adapter.registerAudioCallback();
		}
		MobclickAgent.onResume(this);
	}
}
