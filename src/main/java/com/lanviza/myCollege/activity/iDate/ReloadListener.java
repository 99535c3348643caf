/*
 * Reloads by giving the adapter the same registration list and redrawing it, since no new data is
 * fetched.
 */
package com.lanviza.myCollege.activity.iDate;

import com.lanviza.myCollege.widget.LoadView;

/**
 * 重新显示传入的报名名单
 */
final class ReloadListener implements LoadView.ReLoadDataListener {
	final IDateManagementActivity activity;

	ReloadListener(IDateManagementActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void reLoadData() {
		activity.applicationAdapter.setRegList(activity.regList);
		activity.applicationAdapter.notifyDataSetChanged();
	}
}
