/*
 * Makes the management page's back button behave exactly like the system back key.
 */
package com.lanviza.myCollege.activity.iDate;

import android.view.View;

/**
 * 报名管理页的返回按钮：与返回键一样把确认结果带回详情页
 */
final class ConfirmClickListener implements View.OnClickListener {
	final IDateManagementActivity activity;

	ConfirmClickListener(IDateManagementActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
}
