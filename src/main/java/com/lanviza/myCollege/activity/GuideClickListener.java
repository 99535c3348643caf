/*
 * Click listener for the guide screen. Only the skip button reacts, closing the guide through the
 * activity's static closeGuide; clicks on any other view do nothing.
 */
package com.lanviza.myCollege.activity;

import android.view.View;

import com.lanviza.myCollege.R;

/**
 * 引导页点击事件监听器
 *
 */
final class GuideClickListener implements View.OnClickListener {
	final GuideViewActivity activity;

	GuideClickListener(GuideViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		// 跳过
		case R.id.activity_guide_skip_button:
			GuideViewActivity.closeGuide(activity);
			break;

		default:
			break;
		}
	}
}
