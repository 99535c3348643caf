/*
 * Handles the first load and refresh of the date list. On code 200, a non-empty list replaces the
 * stored one, and an empty one makes updateDateList show the empty layout. A failed reply shows
 * the error view.
 */
package com.lanviza.myCollege.activity.iDate;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iDate.IDateInfo;
import com.lanviza.myCollege.bean.iDate.list.IDateListResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;

import java.util.List;

/**
 * 约饭列表首次加载与下拉刷新（F、R）的回调，用返回的列表替换当前列表
 */
final class IDateListCallback implements ResponseCallback {
	final IDateTabActivity activity;

	IDateListCallback(IDateTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCallBack(ResponseBean response) {
		// The refresh indicator stops before the result is checked, so it ends on every outcome.
		IDateTabActivity.stopRefresh(activity);
		if (response != null && response.getResCode().intValue() == 200) {
			List<IDateInfo> list = ((IDateListResBean) response).getiDateList();
			if (!CommonUtils.isEmptyList(list)) {
				// The stored list is replaced by the reply's list, which later load-more pages are
				// appended to.
				activity.dateInfos = list;
				IDateTabActivity.updateDateList(activity, list);
			} else {
				// 没有数据时显示空布局
				IDateTabActivity.updateDateList(activity, null);
			}
		} else {
			activity.loadView.showErrorView();
		}
	}
}
