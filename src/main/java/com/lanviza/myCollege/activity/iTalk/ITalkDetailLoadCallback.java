/*
 * Applies an evaluation-list response by replacing ITalkDetailActivity's evalList and redrawing
 * it. The refresh stops on every outcome, and a failure changes nothing else. A non-empty list is
 * saved through RequestManager.saveResponse with true, while an empty one disables
 * pull-to-load-more.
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

final class ITalkDetailLoadCallback implements ResponseCallback {
	final ITalkDetailActivity activity;
	private final ITalkEvalListReqBean request;

	ITalkDetailLoadCallback(ITalkDetailActivity activity, ITalkEvalListReqBean request) {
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
		if (!isEmpty) {
			RequestManager.getInstance().saveResponse(request, resBean, true);
		} else {
			activity.listView.setPullLoadEnable(false);
		}
		// The list is replaced whatever getEvalList returned, even an empty list, so older
		// evaluations are cleared from the view.
		activity.evalList = evalList;
		activity.updateEvalList(false, activity.evalList);
	}
}
