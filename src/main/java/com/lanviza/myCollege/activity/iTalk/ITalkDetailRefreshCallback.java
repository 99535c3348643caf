/*
 * Cache callback for the first evaluation page. A cached response is shown at once as the new
 * evalList; then the list is set to auto refresh and refreshEvalList asks for current data. With
 * nothing cached (null), loadFirstEvalPage is called instead.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.eval.EvalInfo;
import com.lanviza.myCollege.bean.iTalk.eval.ITalkEvalListResBean;
import com.lanviza.myCollege.api.CacheCallback;

import java.util.List;

final class ITalkDetailRefreshCallback implements CacheCallback {
	final ITalkDetailActivity activity;
	
	ITalkDetailRefreshCallback(ITalkDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(ResponseBean response) {
		if (response != null) {
			ITalkEvalListResBean resBean = (ITalkEvalListResBean) response;
			List<EvalInfo> evalList = resBean.getEvalList();
			activity.evalList = evalList;
			activity.updateEvalList(true, evalList);
			activity.listView.setAutoRefresh();
			activity.refreshEvalList();
		} else {
			activity.loadFirstEvalPage();
		}
	}
}
