/*
 * Shows the recommended users from a registration result as a list with every entry pre-selected,
 * and follows the chosen ones in one batch request. onCreate turns each UserInfo in the result
 * into a RecmdEntity and builds the list through refreshList. setAllSelected flips every entry and
 * redraws the list. followSelected sends the codes of the selected entries with followCallback, or
 * leaves through onBackPressed when none are selected. Leaving always opens the main tab.
 */
package com.lanviza.myCollege.activity.uRegister;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.adapter.RecommendAdapter;
import com.lanviza.myCollege.bean.listside.RecmdEntity;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.bean.user.follow.BatchFollowReqBean;
import com.lanviza.myCollege.bean.user.register.UserRegisterResBean;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.dialog.AdapterListener;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.util.IntentUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecommendActivity extends BaseGeneralActivity {
	private ListView listView = null;
	private CheckBox selectAllBox = null;
	private Button followButton = null;
	private RecommendAdapter adapter = null;
	
	Context context = null;
	private UserInfo userInfo = null;
	/**
	 * Shared by the adapter and the static helpers. Selection state lives on each entry.
	 */
	List<RecmdEntity> recmdList = null;
	
	final ResponseCallback followCallback = new RecommendCallback(this);
	private final View.OnClickListener clickListener = new RecommendClickListener(this);
	private final AdapterListener adapterListener = new RecommendItemSelectListener(this);
	
	/**
	 * Sets every entry to the same state, then redraws. With three entries and false, all three
	 * become unselected, so followSelected would send nothing and leave the page.
	 */
	static void setAllSelected(RecommendActivity activity, boolean selected) {
		for(RecmdEntity recmd : activity.recmdList) {
			recmd.setSelected(selected);
		}
		activity.refreshList();
	}
	
	// 批量关注选中的用户，未选中任何用户时直接返回
	static void followSelected(RecommendActivity activity) {
		// The first loop only detects a selection. The second collects codes. For entries with
		// codes 11, 12 and 13 where only 12 is unselected, the batch list is [11, 13].
		boolean hasSelected = false;
		for(Iterator<RecmdEntity> iter = activity.recmdList.iterator(); iter.hasNext();) {
			if(iter.next().isSelected()) {
				hasSelected = true;
				break;
			}
		}
		
		if(hasSelected) {
			activity.showProgress("正在批量关注，请稍后...", true);
			List<Integer> userCodes = new ArrayList<Integer>();
			for(RecmdEntity recmd : activity.recmdList) {
				if(recmd.isSelected()) {
					userCodes.add(recmd.getUserCode());
				}
			}
			BatchFollowReqBean request = new BatchFollowReqBean();
			request.setCode(45);
			// The request carries the new user's own code, taken from the registration result.
			request.setUserCode(activity.userInfo.getUserCode());
			request.setBatchList(userCodes);
			RequestManager.getInstance().sendRequest(request, activity.followCallback);
			// Returning here keeps the page open after sending, instead of falling through to
			// onBackPressed.
			return;
		}
		activity.onBackPressed();
	}
	
	/**
	 * The first call creates the adapter and attaches the selection listener. Later calls hand
	 * over the same list and only notify the adapter of the change.
	 */
	final void refreshList() {
		if(adapter == null) {
			adapter = new RecommendAdapter(context, userInfo, recmdList);
			adapter.setSelectListener(adapterListener);
			listView.setAdapter(adapter);
		} else {
			adapter.setRecmdList(recmdList);
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	MobclickAgent.onError(this);
		ActivityStack.getInstance();
		ActivityStack.push(this);
		setContentView(R.layout.recommend_page);
		context = this;
		
		selectAllBox = (CheckBox) findViewById(R.id.recmd_selectall_check);
		listView = (ListView) findViewById(R.id.recmd_my_list);
		followButton = (Button) findViewById(R.id.recmd_follow_btn);
		
		followButton.setOnClickListener(clickListener);
		selectAllBox.setOnCheckedChangeListener(new RecommendCheckedListener(this));
		
		// The intent must carry a UserRegisterResBean under bundle_serializable.
		UserRegisterResBean result = (UserRegisterResBean) getIntent().getExtras().getSerializable("bundle_serializable");
		List<UserInfo> rcmList = result.getRcmList();
		userInfo = result.getUserInfo();
		recmdList = new ArrayList<RecmdEntity>();
		
		// Every entry starts selected, so tapping follow without changes follows everyone
		// recommended.
		for(Iterator<UserInfo> iter = rcmList.iterator();iter.hasNext();) {
			UserInfo info = iter.next();
			RecmdEntity recmd = new RecmdEntity();
			recmd.setUserCode(info.getUserCode());
			recmd.setNickName(info.getNickName());
			recmd.setSchoName(info.getSchoName());
			recmd.setUserIcon(info.getUserIcon());
			recmd.setGender(info.getGender());
			recmd.setSelected(true);
			recmdList.add(recmd);
		}
		refreshList();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
    
	@Override
	public void onBackPressed() {
		// Back never returns to the register flow. It opens the main tab and closes this page.
		initRuntime();
		IntentUtils.startMainTab(context);
		finish();
	}
	
}
