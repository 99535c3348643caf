/*
 * Routes clicks on the reset screen by view id: back navigation or submitReset. Other ids are
 * ignored.
 */
package com.lanviza.myCollege.activity.uLogin;

import com.lanviza.myCollege.R;
import android.view.View;

final class PwdResetClickListener implements View.OnClickListener {
	final PwdResetActivity activity;

	PwdResetClickListener(PwdResetActivity pwdresetactivity) {
		activity = pwdresetactivity;
	}

	@Override
	public final void onClick(View view) {
	    switch (view.getId()) {
	    default:
	        break;

	    case R.id.btn_back: 
	        activity.onBackPressed();
	        break;

	    case R.id.act_forget_submit: 
	        PwdResetActivity.submitReset(activity);
	        break;
	    }
	}
}
