package com.lanviza.myCollege.activity.user;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseTabPageActivity;
import com.lanviza.myCollege.bean.user.GetUserInfoReqBean;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.umeng.analytics.MobclickAgent;

/**
 * Mine tab. It holds a guest fragment and a logged-in fragment and shows one of them depending on
 * login state.
 */
public class ITabActivity extends BaseTabPageActivity {
	private FragmentManager fragmentManager;
	private MineFragment guestFragment;
	private static int mineMsgCount;

	MineFragment2 mineFragment;
	private static int fansMsgCount;

	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		MobclickAgent.onError(this);
		setContentView(R.layout.tab_page_i);
		this.fragmentManager = getSupportFragmentManager();
		this.guestFragment = new MineFragment();
		this.mineFragment = new MineFragment2();
		FragmentTransaction localFragmentTransaction = this.fragmentManager
				.beginTransaction();
		// Both fragments are attached once into separate containers. onResume only toggles which
		// one is visible.
		localFragmentTransaction.replace(R.id.tab_page_i_guest, this.guestFragment);
		localFragmentTransaction.replace(R.id.tab_page_i_mine, this.mineFragment);
		// Allowing state loss avoids an exception if the commit runs after the activity state was
		// saved.
		localFragmentTransaction.commitAllowingStateLoss();
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Login state is re-read on every resume, so logging in or out on another screen takes
		// effect on return.
		this.preferences = getSharedPreferences("app_preferences", 0);
		this.isLogin = this.preferences.getBoolean("isLogin", false);
		FragmentTransaction localFragmentTransaction = this.fragmentManager
				.beginTransaction();
		if (this.isLogin) {
			// Badge counts come from stored preferences and default to 0.
			fansMsgCount = this.preferences.getInt("msgCountFans", 0);
			mineMsgCount = this.preferences.getInt("msgCountMine", 0);
			this.mineFragment.setFansBadge(fansMsgCount);
			this.mineFragment.setMineMsgCount(mineMsgCount);
			localFragmentTransaction.hide(this.guestFragment);
			localFragmentTransaction.show(this.mineFragment);
			GetUserInfoReqBean localGetUserInfoReqBean = new GetUserInfoReqBean();
			localGetUserInfoReqBean.setCode(12);
			localGetUserInfoReqBean.setUserCode(this.userInfo.getUserCode());
			// While logged in, user info is requested again on every resume.
			RequestManager.getInstance().sendRequest(localGetUserInfoReqBean,
					new RefreshUserInfoCallback(this));
		} else {
			localFragmentTransaction.hide(this.mineFragment);
			localFragmentTransaction.show(this.guestFragment);
		}
		localFragmentTransaction.commitAllowingStateLoss();
	}
}
