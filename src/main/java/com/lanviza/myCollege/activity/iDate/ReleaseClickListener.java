/*
 * Gates the release button: a logged-out user goes to login (111), a user with a stored phone
 * opens the release form (110), and any other user gets the bind-phone prompt.
 */
package com.lanviza.myCollege.activity.iDate;

import android.view.View;

import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.util.IntentUtils;
import com.umeng.analytics.MobclickAgent;

final class ReleaseClickListener implements View.OnClickListener {
	final IDateTabActivity activity;

	ReleaseClickListener(IDateTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.isLogin()) {
			UserInfo userInfo = activity.loadUserInfo();
			// A null profile, a null phone and an empty phone all count as having no phone.
			if (userInfo != null && userInfo.getPhone() != null
					&& !"".equals(userInfo.getPhone())) {
				MobclickAgent.onEvent(activity.activity,	"invite_eat_release");
				
				IntentUtils.startActivityForResult(activity,
						IDateReleaseActivity.class,
						110);
			} else {
				IDateTabActivity.showBindPhoneDialog(activity);
			}

		} else {
			IntentUtils.startActivityForResult(activity,
					LoginActivity.class,
					111);
		}
	}
}
