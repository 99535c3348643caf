/*
 * Opens the tapped registrant's profile through UserInfoLoader.
 */
package com.lanviza.myCollege.activity.iDate;

import android.view.View;
import android.widget.AdapterView;

import com.lanviza.myCollege.bean.iDate.RegInfo;
import com.lanviza.myCollege.util.UserInfoLoader;

/**
 * 点击报名者一行，打开该用户的个人主页
 */
final class RegisteredUserClickListener implements AdapterView.OnItemClickListener {
	final IDateManagementActivity activity;

	RegisteredUserClickListener(IDateManagementActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions count header rows, so they are subtracted: with one header, position 1
		// maps to index 0.
		int index = position - activity.regListView.getHeaderViewsCount();
		// Taps on a header or any row past the list give an out-of-range index and are ignored.
		if (activity.regList != null && index >= 0 && index < activity.regList.size()) {
			RegInfo regInfo = activity.regList.get(index);
			UserInfoLoader.getInstance().loadUserInfo(activity, regInfo.getUserCode());
		}
	}
}
