package com.lanviza.myCollege.activity.uLogin;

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

	    case 2131427366: 
	        activity.onBackPressed();
	        break;

	    case 2131427362: 
	        PwdResetActivity.submitReset(activity);
	        break;
	    }
	}
}
