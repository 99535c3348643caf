/*
 * Item click listener for FirendListActivity that loads the tapped user's profile through the
 * UserInfoLoader singleton. It passes the viewer's own user code when logged in and null
 * otherwise.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.view.View;
import android.widget.AdapterView;

import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.util.UserInfoLoader;

final class FirendListItemClickListener implements AdapterView.OnItemClickListener {
	final FirendListActivity activity;

	FirendListItemClickListener(FirendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (activity.userAdapter != null) {
			// the list has a header row in front of the first user
			int realPos = position - 1;
			// Because of the header row, position 1 maps to index 0 in userAdapter.
			UserInfo userInfo = activity.userAdapter.getUserInfo(realPos);
			// The current user's code is passed only for a logged-in viewer; a guest passes null
			// in its place.
			if (activity.isLogin()) {
				UserInfoLoader.getInstance().loadUserInfoWithCurrCode(
						activity.context,
						activity.userInfo.getUserCode(),
						userInfo.getUserCode());
			} else {
				UserInfoLoader.getInstance().loadUserInfoWithCurrCode(
						activity.context, null, userInfo.getUserCode());
			}
		}
	}
}
