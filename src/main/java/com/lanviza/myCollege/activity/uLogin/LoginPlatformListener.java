/*
 * Receives ShareSDK results for a platform action, and every callback hides the progress indicator
 * first. Only action 8 is acted on. A completion goes to notifyPlatformLogin, and a cancel or an
 * error is posted to activity.uiCallback as what 3 or 4.
 */
package com.lanviza.myCollege.activity.uLogin;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.utils.UIHandler;

import java.util.HashMap;

//平台登录

final class LoginPlatformListener implements PlatformActionListener {
	final LoginActivity activity;

	LoginPlatformListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(Platform platform,
			int action) {
		LoginActivity.hideProgress();

		if (action == 8) {
			UIHandler.sendEmptyMessage(3, this.activity.uiCallback);
		}
	}

	@Override
	public final void onComplete(Platform platform,
			int action, HashMap<String, Object> result) {
		LoginActivity.hideProgress();

		if (action == 8) {
			this.activity.notifyPlatformLogin(platform);
		}
	}

	@Override
	public final void onError(Platform platform,
			int action, Throwable throwable) {
		LoginActivity.hideProgress();
		if (action == 8) {
			UIHandler.sendEmptyMessage(4, this.activity.uiCallback);
		}
		// The stack trace is printed for every action, not only for action 8.
		throwable.printStackTrace();
	}
}
