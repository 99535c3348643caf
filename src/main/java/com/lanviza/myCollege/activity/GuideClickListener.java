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
		// Only the skip button is handled; clicks from any other view id are ignored.
		switch (v.getId()) {
		// 跳过
		case R.id.btn_guide_skip:
			GuideViewActivity.skipGuide(activity);
			break;

		default:
			break;
		}
	}
}
