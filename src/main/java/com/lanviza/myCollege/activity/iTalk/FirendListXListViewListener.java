/*
 * Maps the list's pull gestures to FirendListActivity.loadUsers: load-more uses mode "M" and
 * refresh uses mode "R".
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.widget.xlistview.XListView;

final class FirendListXListViewListener implements XListView.IXListViewListener {
	final FirendListActivity activity;

	FirendListXListViewListener(FirendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		// Load-more is requested only once at least 20 users are held; with 19 or fewer, nothing
		// is sent.
		if ((activity.users != null) && (activity.users.size() >= 20))
			activity.loadUsers("M");
	}

	@Override
	public void onRefresh() {
		if ((activity.users != null) && (activity.users.size() > 0))
			activity.loadUsers("R");
	}
}
