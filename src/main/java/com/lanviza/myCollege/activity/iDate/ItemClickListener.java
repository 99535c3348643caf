/*
 * Maps a tapped row to its dateInfos index and fetches that entry's detail.
 */
package com.lanviza.myCollege.activity.iDate;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
	final IDateTabActivity activity;
	
	ItemClickListener(
			IDateTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		int headerViewsCount = activity.listView.getHeaderViewsCount();
		// Header rows shift positions, so with one header, position 3 becomes index 2. selectedPos
		// is stored even when the guard fails, and taps on header or footer rows fetch nothing.
		activity.selectedPos = position - headerViewsCount;
		if (position >= headerViewsCount
				&& activity.selectedPos < activity.dateInfos.size()) {
			IDateTabActivity.loadDateDetail(activity);
		}
	}
}
