/*
 * Handles a full-list response for FirendListActivity. A failure shows the error view and an empty
 * list shows the empty view. Otherwise the returned list replaces activity.users and is passed to
 * access$4200.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.user.search.AdvancedSearchResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;

final class FirendListRefreshCallback implements ResponseCallback {
	final FirendListActivity activity;

	FirendListRefreshCallback(FirendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallBack(ResponseBean response) {
		FirendListActivity.access$3800(activity);
		if ((response == null) || (200 != response.getResCode().intValue())) {
			activity.loadView.showErrorView();
			return;
		}
		AdvancedSearchResBean resBean = (AdvancedSearchResBean) response;
		// The list is replaced rather than appended, so earlier pages are dropped; users may
		// become null here, which the pull listener checks before using it.
		activity.users = resBean.getUserList();
		if ((activity.users == null) || (activity.users.size() <= 0)) {
			activity.loadView.showEmptyView(null);
			return;
		}
		activity.listView.setPullRefreshEnable(true);
		FirendListActivity.access$4200(activity, activity.users);
	}
}
