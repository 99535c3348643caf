/*
 * Immediately ends any refresh or load-more the list starts, so its indicators do not keep
 * spinning.
 */
package com.lanviza.myCollege.activity.iDate;

import com.lanviza.myCollege.widget.xlistview.XListView;

/**
 * 报名名单随详情页一次传入，下拉刷新和加载更多都已关闭，这里没有可加载的内容
 */
final class ManageListViewListener implements XListView.IXListViewListener {
	final IDateManagementActivity activity;

	ManageListViewListener(IDateManagementActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.regListView.stopRefresh();
	}

	@Override
	public final void onLoadMore() {
		activity.regListView.stopLoadMore();
	}
}
