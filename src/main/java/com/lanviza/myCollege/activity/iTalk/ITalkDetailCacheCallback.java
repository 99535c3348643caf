/*
 * Applies an evaluation-list response to ITalkDetailActivity. The list refresh stops on every
 * outcome. Only a 200 result with a non-empty list is saved through RequestManager.saveResponse
 * and shown as the activity's new evalList.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.eval.EvalInfo;
import com.lanviza.myCollege.bean.iTalk.eval.ITalkEvalListReqBean;
import com.lanviza.myCollege.bean.iTalk.eval.ITalkEvalListResBean;
import com.lanviza.myCollege.api.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;

import java.util.List;

final class ITalkDetailCacheCallback implements ResponseCallback {
	final ITalkDetailActivity activity;
	private final ITalkEvalListReqBean request;

	ITalkDetailCacheCallback(ITalkDetailActivity activity, ITalkEvalListReqBean request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public void onCallBack(ResponseBean response) {
		activity.stopListRefresh();
		if ((response == null) || (200 != response.getResCode().intValue())) {
			return;
		}

		ITalkEvalListResBean resBean = (ITalkEvalListResBean) response;
		List<EvalInfo> evalList = resBean.getEvalList();
		boolean isEmpty = CommonUtils.isEmptyList(evalList);
		// An empty result keeps the list already shown, unlike ITalkDetailLoadCallback, which
		// replaces it and disables load-more.
		if (isEmpty) {
			return;
		}
		
		// The flag true matches the one ITalkDetailLoadCallback uses, while
		// ITalkDetailLoadMoreCallback saves with false.
		RequestManager.getInstance().saveResponse(request, resBean, true);
		activity.evalList = evalList;
		activity.updateEvalList(false, activity.evalList);
	}
}
