/*
 * Reloads the list with the full-load flag F when LoadView asks, which also brings up the progress
 * view.
 */
package com.lanviza.myCollege.activity.iDate;

import com.lanviza.myCollege.widget.LoadView;

final class ReloadDataListener implements LoadView.ReLoadDataListener {
	final IDateTabActivity activity;

	ReloadDataListener(IDateTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void reLoadData() {
		activity.loadDates("F");
	}
}
