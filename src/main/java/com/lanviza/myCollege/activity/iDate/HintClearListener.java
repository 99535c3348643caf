/*
 * Cancels a pending reply once the input panel hides with no text, so the next comment is not sent
 * as a reply.
 */
package com.lanviza.myCollege.activity.iDate;

import android.text.TextUtils;

import com.lanviza.myCollege.listener.FaceHideListener;

/**
 * 输入面板收起且没有输入时，取消回复对象，输入框恢复默认提示
 */
final class HintClearListener implements FaceHideListener {
	final IDateDetailActivity activity;

	HintClearListener(IDateDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onInputChanged(String input) {
		// TextUtils.isEmpty is true for both null and "", and any typed text keeps the reply
		// target.
		if (TextUtils.isEmpty(input)) {
			activity.replyTarget = null;
			activity.faceInput.setHint(null);
		}
	}
}
