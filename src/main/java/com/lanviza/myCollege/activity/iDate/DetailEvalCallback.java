/*
 * Handles the reply to a comment-list request for the detail screen. It first ends the list's
 * loading state, then shows an error, the list or the empty view through the activity's adapter.
 */
package com.lanviza.myCollege.activity.iDate;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iDate.eval.IDateEvalInfo;
import com.lanviza.myCollege.bean.iDate.eval.IDateEvalListResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;

import java.util.List;

final class DetailEvalCallback implements ResponseCallback {
	final IDateDetailActivity activity;
	
	DetailEvalCallback(
			IDateDetailActivity activity) {
		this.activity = activity;
	}

	// 留言列表回调
		@Override
		public final void onCallBack(ResponseBean response) {
			activity.stopListLoading();
			// A null reply or any code other than 200 counts as a failure, and the stored evalList
			// is left as it was.
			if (response == null || response.getResCode().intValue() != 200) {
				activity.evalAdapter.showError();
			} else {
				IDateEvalListResBean resBean = (IDateEvalListResBean) response;
				List<IDateEvalInfo> resEvalList = resBean.getEvalList();
				if (CommonUtils.isEmptyList(resEvalList)) {
					// An empty or null list turns off pull-to-load-more, because no further page
					// can follow it.
					activity.evalListView.setPullLoadEnable(false);
				} else {
					activity.evalListView.setPullRefreshEnable(true);
				}

				activity.evalList = resEvalList;
				activity.showEvalList(activity.evalList);
				// Only a non-empty list shows the data view.
				if (!CommonUtils.isEmptyList(activity.evalList)) {
					activity.evalAdapter.showData();
				} else {
					activity.evalAdapter.showEmpty();
				}
			}
		}

}
