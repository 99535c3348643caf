/*
 * Shows the user's favorites as three tabbed fragments, each placed in its own container when the
 * activity is created. The RadioGroup listener is attached in onCreate, and onResume re-checks the
 * tab recorded in selectedTabId, which starts at the first tab.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.manager.ActivityStack;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的收藏
 */
public class MyFavoriteActivity extends BaseGeneralActivity{
	/**
	 * Read by onResume to restore the tab; it must hold one of the three tab ids, or no tab is
	 * re-checked.
	 */
	int selectedTabId = R.id.first;// default id

	private RadioGroup tabGroup;
	private RadioButton firstTab;
	private RadioButton secondTab;
	private RadioButton thirdTab;
	FragmentManager fragmentManager;
	MyFavoriteITalkFragment articleFragment;
	MyFavoriteFragment topicFragment;
	MyFavoriteVideoFragment userFragment; 

	private final RadioGroup.OnCheckedChangeListener checkChangeListener = new FavoriteTabCheckListener(this);
	
	@Override
	public void onBackPressed() {
		// Finishing directly skips the back stack, so the transaction added in onCreate is not
		// popped first.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		ActivityStack.getInstance();
		ActivityStack.push(this);
		addContentLayout(R.layout.act_favorite);
		saveSchool("\u6211\u7684\u6536\u85cf");
		tabGroup = (RadioGroup) findViewById(R.id.tab);
		firstTab = (RadioButton) findViewById(R.id.first);
		secondTab = (RadioButton) findViewById(R.id.second);
		thirdTab = (RadioButton) findViewById(R.id.third);
		tabGroup.setOnCheckedChangeListener(checkChangeListener);

		fragmentManager = getSupportFragmentManager();
		articleFragment = new MyFavoriteITalkFragment();
		topicFragment = new MyFavoriteFragment();
		userFragment = new MyFavoriteVideoFragment(); 

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		
		// All three fragments go in through one transaction, each into its own container.
		transaction.replace(R.id.first_fragment, articleFragment);
		transaction.replace(R.id.second_fragment, topicFragment);
		transaction.replace(R.id.third_fragment, userFragment);
		transaction.addToBackStack(null);
		// commitAllowingStateLoss lets the commit go ahead even if the activity state has already
		// been saved.
		transaction.commitAllowingStateLoss();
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
		// 恢复之前的状态
		switch (selectedTabId) {
		case R.id.first:
			firstTab.setChecked(true);
			break;
		case R.id.second:
			secondTab.setChecked(true);
			break;
		case R.id.third:
			thirdTab.setChecked(true);
			break;
		}
	}
}
