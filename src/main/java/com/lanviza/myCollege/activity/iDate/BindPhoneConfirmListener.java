/*
 * Opens the phone-binding screen when the bind-phone prompt's confirm button is pressed.
 */
package com.lanviza.myCollege.activity.iDate;

import com.lanviza.myCollege.activity.uLogin.BindPhoneActivity;
import com.lanviza.myCollege.dialog.DialogButtonListener;
import com.lanviza.myCollege.util.IntentUtils;

final class BindPhoneConfirmListener implements DialogButtonListener {
	final IDateTabActivity activity;
	private final String confirmText;

	BindPhoneConfirmListener(IDateTabActivity activity,
			String confirmText) {
		this.activity = activity;
		this.confirmText = confirmText;
	}

	@Override
	public final void onBtnClick(String btnText) {
		// The dialog reports the clicked button by its label, so only a match with the confirm
		// label starts binding under request code 113. Cancel does nothing, and the two labels
		// must differ.
		if (confirmText.equals(btnText)) {
			IntentUtils.startActivityForResult(activity,
					BindPhoneActivity.class,
					113);
		}
	}
}
