/*
 * Hosts the personal tab, with a guest fragment and a logged-in fragment in separate containers.
 * On each resume it shows one of them according to the stored isLogin flag. For a logged-in user
 * it also copies the fan and message badge counts from preferences into MineFragment2. It then
 * sends a code 12 request that refreshes user info through RefreshUserInfoCallback. Both fragments
 * are placed once in onCreate, and onResume only hides and shows them.
 */
package com.lanviza.myCollege.activity.user;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseTabPageActivity;
import com.lanviza.myCollege.bean.user.GetUserInfoReqBean;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.umeng.analytics.MobclickAgent;

public class ITabActivity extends BaseTabPageActivity {
	private FragmentManager fragmentManager;
	private MineFragment guestFragment;
	/**
	 * Static, so the last counts read are shared by every instance. They are reloaded from
	 * preferences on each logged-in resume.
	 */
	private static int mineMsgCount;

	MineFragment2 mineFragment;
	private static int fansMsgCount;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.tab_page_i);
		this.fragmentManager = getSupportFragmentManager();
		this.guestFragment = new MineFragment();
		this.mineFragment = new MineFragment2();
		FragmentTransaction transaction = this.fragmentManager
				.beginTransaction();
		transaction.replace(R.id.tab_page_i_guest, this.guestFragment);
		transaction.replace(R.id.tab_page_i_mine, this.mineFragment);
		// commitAllowingStateLoss lets the transaction commit even if state was already saved, at
		// the cost of it not being restored.
		transaction.commitAllowingStateLoss();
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
		this.preferences = getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
		this.isLogin = this.preferences.getBoolean("isLogin", false);
		FragmentTransaction transaction = this.fragmentManager
				.beginTransaction();
		if (this.isLogin) {
			fansMsgCount = this.preferences.getInt("msgCountFans", 0);
			mineMsgCount = this.preferences.getInt("msgCountMine", 0);
			// The badges are set before the fragment is shown within the same transaction.
			this.mineFragment.setFansBadge(fansMsgCount);
			this.mineFragment.setMineMsgCount(mineMsgCount);
			transaction.hide(this.guestFragment);
			transaction.show(this.mineFragment);
			GetUserInfoReqBean request = new GetUserInfoReqBean();
			request.setCode(12);
			request.setUserCode(this.userInfo.getUserCode());
			RequestManager.getInstance().sendRequest(request,
					new RefreshUserInfoCallback(this));
		} else {
			transaction.hide(this.mineFragment);
			transaction.show(this.guestFragment);
		}
		transaction.commitAllowingStateLoss();
	}
}
