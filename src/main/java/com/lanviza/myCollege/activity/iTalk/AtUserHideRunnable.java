/*
 * Runnable that hides the activity's letterHint with GONE when run, so the hint leaves the layout
 * instead of only turning invisible.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.view.View;

final class AtUserHideRunnable implements Runnable {
	final AtUserListActivity activity;

	private AtUserHideRunnable(AtUserListActivity activity) {
		this.activity = activity;
	}

	AtUserHideRunnable(AtUserListActivity activity, byte unused) {
		this(activity);
	}

	@Override
	public void run() {
		activity.letterHint.setVisibility(View.GONE);
	}
}
