/*
 * Closes the release page with RESULT_CANCELED only when the pressed button's text equals the
 * confirm text; any other button leaves the page open.
 */
package com.lanviza.myCollege.activity.iDate;

import android.app.Activity;

import com.lanviza.myCollege.dialog.DialogButtonListener;

/**
 * 退出编辑的确认：只有确认按钮关闭发布页面
 */
final class BtnClickListener implements DialogButtonListener {
	final IDateReleaseActivity activity;
	private final String confirmText;

	BtnClickListener(IDateReleaseActivity activity, String confirmText) {
		this.activity = activity;
		this.confirmText = confirmText;
	}

	@Override
	public final void onBtnClick(String btnText) {
		if (confirmText.equals(btnText)) {
			IDateReleaseActivity.finishWithResult(activity, Activity.RESULT_CANCELED);
		}
	}
}
