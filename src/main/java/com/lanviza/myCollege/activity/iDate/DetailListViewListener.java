/*
 * Drives paging of the comment list: pull-to-refresh always reloads with "R", while load-more asks
 * for "M" only when more may exist.
 */
package com.lanviza.myCollege.activity.iDate;

import com.lanviza.myCollege.widget.xlistview.XListView;

/**
 * 评论列表的下拉刷新与加载更多
 */
final class DetailListViewListener implements XListView.IXListViewListener {
	final IDateDetailActivity activity;

	DetailListViewListener(IDateDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.loadEvalList("R");
	}

	@Override
	public final void onLoadMore() {
		// 与showEvalList中的页大小20一致
		if (activity.evalList != null && activity.evalList.size() >= 20) {
			activity.loadEvalList("M");
		}
	}
}
