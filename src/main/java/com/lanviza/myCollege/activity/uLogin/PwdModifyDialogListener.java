/*
 * Closes PwdModifyActivity when any button on its dialog is pressed. The button text passed in is
 * not checked.
 */
package com.lanviza.myCollege.activity.uLogin;

import com.lanviza.myCollege.dialog.DialogButtonListener;

final class PwdModifyDialogListener implements DialogButtonListener {
	final PwdModifyActivity activity;

	PwdModifyDialogListener(PwdModifyActivity pwdmodifyactivity) {
		activity = pwdmodifyactivity;
	}

	@Override
	public final void onBtnClick(String s) {
		activity.finish();
	}
}
