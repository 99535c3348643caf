/*
 * Passes text sent from the emoji input box to sendEval, which posts it as a comment.
 */
package com.lanviza.myCollege.activity.iDate;

import com.lanviza.myCollege.listener.OnSendContentListener;

/**
 * 表情输入框的发送：发表评论
 */
final class DetailStringListener implements OnSendContentListener {
	final IDateDetailActivity activity;

	DetailStringListener(IDateDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSendContent(String content) {
		activity.sendEval(content);
	}
}
