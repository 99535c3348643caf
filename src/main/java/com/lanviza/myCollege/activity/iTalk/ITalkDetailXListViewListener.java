/*
 * Maps pull gestures to ITalkDetailActivity: refresh always calls refreshEvalList, while load-more
 * calls loadEvalList("M") only once 20 or more evaluations are held.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.widget.xlistview.XListView;

final class ITalkDetailXListViewListener implements XListView.IXListViewListener {
	final ITalkDetailActivity activity;
	
	ITalkDetailXListViewListener(ITalkDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLoadMore() {
		if ((activity.evalList != null) && (activity.evalList.size() >= 20)) {
			activity.loadEvalList("M");
		}
	}
	
	@Override
	public void onRefresh() {
		activity.refreshEvalList();
	}
}
