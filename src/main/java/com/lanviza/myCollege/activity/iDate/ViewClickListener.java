/*
 * Makes the detail page's back button close through finishWithResult, so the current resultCode
 * reaches the caller.
 */
package com.lanviza.myCollege.activity.iDate;

import android.view.View;

/**
 * 详情页左上角返回：带上结果关闭页面
 */
final class ViewClickListener implements View.OnClickListener {
	final IDateDetailActivity activity;

	ViewClickListener(IDateDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finishWithResult();
	}
}
