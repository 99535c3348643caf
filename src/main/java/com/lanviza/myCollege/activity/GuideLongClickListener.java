/*
 * Long-click listener for the guide screen that never handles the event, always leaving the long
 * press unconsumed.
 */
package com.lanviza.myCollege.activity;

import android.view.View;

/**
 * 引导页长按事件监听器
 *
 */
final class GuideLongClickListener implements View.OnLongClickListener {
	final GuideViewActivity activity;

	GuideLongClickListener(GuideViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onLongClick(View v) {
		// Returning false lets the view go on with its normal touch handling after the long press.
		return false;
	}
}
