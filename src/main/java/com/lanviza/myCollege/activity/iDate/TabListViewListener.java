/*
 * Drives paging of the date list: pull-to-refresh always reloads with "R", and load-more asks for
 * "M" only after a full page.
 */
package com.lanviza.myCollege.activity.iDate;

import com.lanviza.myCollege.widget.xlistview.XListView;

/**
 * 约饭列表的下拉刷新与加载更多
 */
final class TabListViewListener implements XListView.IXListViewListener {
	final IDateTabActivity activity;

	TabListViewListener(IDateTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.loadDates("R");
	}

	@Override
	public final void onLoadMore() {
		// 与showDates中的页大小10一致，列表为空时没有翻页的时间点
		if (activity.dateInfos != null && activity.dateInfos.size() >= 10) {
			activity.loadDates("M");
		}
	}
}
