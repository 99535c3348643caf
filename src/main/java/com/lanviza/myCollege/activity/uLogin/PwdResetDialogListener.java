/*
 * Any button on the reset dialog finishes PwdResetActivity, and the button text is ignored.
 */
package com.lanviza.myCollege.activity.uLogin;

import com.lanviza.myCollege.dialog.DialogButtonListener;

final class PwdResetDialogListener implements DialogButtonListener {
	final PwdResetActivity activity;

	PwdResetDialogListener(PwdResetActivity pwdresetactivity) {
		activity = pwdresetactivity;
	}

	@Override
	public final void onBtnClick(String s) {
		activity.finish();
	}
}
