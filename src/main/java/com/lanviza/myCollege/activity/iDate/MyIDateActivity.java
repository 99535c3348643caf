/*
 * Hosts two fragments in two tab containers under a radio-button tab bar. onCreate places both
 * fragments in one transaction, and tabChangeListener reacts to tab changes. onResume re-checks
 * the tab held in checkedTabId. Pressing back writes refreshNeeded into the shared refreshIDate
 * preference, so IDateTabActivity reloads on its next resume when it is true.
 */
package com.lanviza.myCollege.activity.iDate;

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
 * 我的约饭
 */
public class MyIDateActivity extends BaseGeneralActivity {

	FragmentManager fragmentManager;
	MyIDateRegisteredFragment releaseFragment;
	MyIDateAllFragment joinFragment;

	private RadioGroup tabGroup;
	private RadioButton firstTabButton, secondTabButton;

	int checkedTabId = R.id.firstTabButton;
	/**
	 * Starts false; onBackPressed copies it into the refreshIDate preference.
	 */
	public boolean refreshNeeded = false;

	@Override
	public void onBackPressed() {
		// Stores the flag and then finishes directly, without popping the fragment transaction
		// from the back stack.
		preferences.edit().putBoolean("refreshIDate", refreshNeeded).commit();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		ActivityStack.getInstance();
		ActivityStack.push(this);

		addContentLayout(R.layout.my_idate);

		saveSchool("我的约饭");

		tabGroup = (RadioGroup) findViewById(R.id.iDateTabGroup);
		firstTabButton = (RadioButton) findViewById(R.id.firstTabButton);
		secondTabButton = (RadioButton) findViewById(R.id.secondTabButton);

		backButton.setOnClickListener(new MyIDateFinishListener(this));
		tabGroup.setOnCheckedChangeListener(tabChangeListener);
		fragmentManager = getSupportFragmentManager();

		releaseFragment = new MyIDateRegisteredFragment();
		joinFragment = new MyIDateAllFragment();

		// Both replacements share one transaction, which goes on the back stack and is committed
		// with state loss allowed, so it is not rejected after state has been saved.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.firstTabContainer, releaseFragment);
		transaction.replace(R.id.secondTabContainer, joinFragment);
		transaction.addToBackStack(null);
		transaction.commitAllowingStateLoss();
	}

	private final RadioGroup.OnCheckedChangeListener tabChangeListener = new MyIDateTabCheckListener(
			this);

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Re-checks the button for the remembered tab, the first tab by default; any other id is
		// ignored.
		switch (checkedTabId) {
		case R.id.firstTabButton:
			firstTabButton.setChecked(true);
			break;
		case R.id.secondTabButton:
			secondTabButton.setChecked(true);
			break;
		}
	}
}
