package com.lanviza.myCollege.activity.uLogin;

import android.content.Intent;
import android.view.View;

import com.lanviza.myCollege.activity.uInfo.SchoListActivity;

/**
 * 第三方登录页面上的点击事件
 */
final class ThirdPartyClickListener implements View.OnClickListener {
	final LoginByThirdPartyActivity activity;

	ThirdPartyClickListener(LoginByThirdPartyActivity loginbythirdpartyactivity) {
		activity = loginbythirdpartyactivity;
	}

	@Override
	public final void onClick(View view) {
	    switch (view.getId()) {
	    default:
	        break;

	    case 2131427373: 
	        LoginByThirdPartyActivity.submitSchool(activity);
	        break;

	    case 2131427711: 
	        Intent intent = new Intent(activity.context, SchoListActivity.class);
	        activity.startActivityForResult(intent, 1);
	        break;
	    }
	}
}
