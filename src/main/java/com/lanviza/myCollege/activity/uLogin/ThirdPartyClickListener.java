/*
 * Handles clicks on the third-party login screen by id. The right header button calls
 * submitSchool, and the school row opens SchoListActivity for a result. Other ids are ignored.
 */
package com.lanviza.myCollege.activity.uLogin;

import android.content.Intent;
import android.view.View;

import com.lanviza.myCollege.R;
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

	    case R.id.btn_general_right: 
	        LoginByThirdPartyActivity.submitSchool(activity);
	        break;

	    case R.id.activity_login_third_party_school: 
	        Intent intent = new Intent(activity.context, SchoListActivity.class);
	        // Request code 1 identifies the reply, so the activity's result handling must check
	        // for this same code to read the chosen school.
	        activity.startActivityForResult(intent, 1);
	        break;
	    }
	}
}
