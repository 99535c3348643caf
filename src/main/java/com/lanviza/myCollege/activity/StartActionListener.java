/*
 * Start-screen dialog listener with a retry path. A button whose tag equals the localized "again"
 * label repeats the login with the same account and flag. Otherwise, the flag "F" exits the app
 * and any other flag opens the main screen.
 */
package com.lanviza.myCollege.activity;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.dialog.DialogButtonListener;
import com.lanviza.myCollege.manager.ActivityStack;

/**
 * 点击监听器
 * 
 */
final class StartActionListener implements DialogButtonListener {
	private final String account;
	private final String finishFlag;
	final StartActivity activity;

	StartActionListener(StartActivity activity, String account, String finishFlag) {
		this.activity = activity;
		this.account = account;
		this.finishFlag = finishFlag;
	}

	@Override
	public final void onBtnClick(String tag) {
		// The tag is compared with the string resource's text, so the dialog must tag its retry
		// button with that same localized text. tag must not be null here.
		if (tag.equals(activity.getString(R.string.lable_again))) {
			StartActivity.loginAccount(activity, this.account,
					this.finishFlag);
		} else if ("F".equals(this.finishFlag)) {
			ActivityStack.getInstance();
			ActivityStack.exitApp(activity.context);
		} else {
			activity.enterMain();
		}
	}
}
