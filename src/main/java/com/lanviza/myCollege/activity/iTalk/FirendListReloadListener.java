/*
 * When LoadView asks for a reload, FirendListActivity loads users again with mode "F", unlike the
 * "M" and "R" modes the pull listener uses.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.widget.LoadView;

final class FirendListReloadListener implements LoadView.ReLoadDataListener {
	final FirendListActivity activity;

	FirendListReloadListener(FirendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void reLoadData() {
		activity.loadUsers("F");
	}
}
