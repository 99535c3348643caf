/*
 * Closes the release page with result 0, the value of Activity.RESULT_CANCELED, when the pressed
 * dialog button's text equals R.string.dBtn_define; other buttons do nothing.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.dialog.DialogButtonListener;

/**
 * 对话框按钮点击事件
 * 
 */
final class ReleaseDialogClickListener implements DialogButtonListener {
	/** 发布页面 */
	final ITalkReleaseActivity activity;

	ReleaseDialogClickListener(ITalkReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onBtnClick(String text) {
		if (text.equals(activity.getString(R.string.dBtn_define))) {
			ITalkReleaseActivity.finishWithResult(activity, 0);
		}
	}
}
