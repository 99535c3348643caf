/*
 * Cache callback for a further page of evaluations. A cached response is appended to evalList and
 * shown with updateEvalList(true, ...). A cache miss, given as null, falls back to
 * loadMoreEvalPage.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.eval.EvalInfo;
import com.lanviza.myCollege.bean.iTalk.eval.ITalkEvalListResBean;
import com.lanviza.myCollege.api.CacheCallback;

import java.util.List;

final class ITalkDetailPageCallback implements CacheCallback {
	final ITalkDetailActivity activity;
	
	ITalkDetailPageCallback(ITalkDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(ResponseBean response) {
		if (response != null) {
			ITalkEvalListResBean resBean = (ITalkEvalListResBean) response;
			List<EvalInfo> evalList = resBean.getEvalList();
			activity.evalList.addAll(evalList);
			activity.updateEvalList(true, evalList);
		} else {
			activity.loadMoreEvalPage();
		}
	}
}
