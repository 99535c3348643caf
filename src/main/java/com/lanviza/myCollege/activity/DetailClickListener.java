/*
 * Dispatches clicks on the detail page by view id: btn_back finishes the activity,
 * btn_detail_action opens the more menu for the current status anchored at rightButton, and other
 * ids do nothing.
 */
package com.lanviza.myCollege.activity;

import com.lanviza.myCollege.R;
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
		switch (view.getId()) {
		case R.id.btn_back:
			detail.finish();
			break;
		case R.id.btn_detail_action:
			detail.moreView.showMoreMenu(detail.status, detail.rightButton);
			break;
		}
	}
}
