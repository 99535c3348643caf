package com.lanviza.myCollege.activity;

import android.view.View;

/**
 * 
 * 详情页面的点击事件监听器
 * <p/>
 */
final class DetailClickListener implements View.OnClickListener {

	final BaseDetailActivity detail;

	DetailClickListener(final BaseDetailActivity detail) {
		this.detail = detail;
	}

	@Override
	public final void onClick(View view) {
		// One id closes the page and the other opens the more menu anchored at rightButton with
		// the current status. Other ids are ignored.
		switch (view.getId()) {
		case 2131427366:
			detail.finish();
			break;
		case 2131427370:
			detail.moreView.showMoreMenu(detail.status, detail.rightButton);
			break;
		}
	}
}
