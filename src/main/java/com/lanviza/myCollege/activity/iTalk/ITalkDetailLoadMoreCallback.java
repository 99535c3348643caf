/*
 * Appends the next page of evaluations to ITalkDetailActivity. The refresh stops on every outcome,
 * and a failure shows the load-more failure toast and keeps the list as it is. An empty page
 * disables pull-to-load-more. Otherwise the page is appended to evalList, and only the new items
 * go to updateEvalList.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.eval.EvalInfo;
import com.lanviza.myCollege.bean.iTalk.eval.ITalkEvalListReqBean;
import com.lanviza.myCollege.bean.iTalk.eval.ITalkEvalListResBean;
import com.lanviza.myCollege.api.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyToast;

import java.util.List;

final class ITalkDetailLoadMoreCallback implements ResponseCallback {
	final ITalkDetailActivity activity;
	private final ITalkEvalListReqBean request;
	
	ITalkDetailLoadMoreCallback(ITalkDetailActivity activity, ITalkEvalListReqBean request) {
		this.activity = activity;
		this.request = request;
	}
	
	@Override
	public void onCallBack(ResponseBean response) {
		activity.stopListRefresh();
		if ((response == null) || (200 != response.getResCode().intValue())) {
			MyToast.makeText(activity.context, activity.getString(R.string.tMsg_load_more_failure), Toast.LENGTH_SHORT);
			return;
		}
		
		ITalkEvalListResBean resBean = (ITalkEvalListResBean) response;
		List<EvalInfo> evalList = resBean.getEvalList();
		boolean isEmpty = CommonUtils.isEmptyList(evalList);
		if (isEmpty) {
			activity.listView.setPullLoadEnable(false);
		} else {
			// evalList must already be non-null here, since the page is added to it.
			activity.evalList.addAll(evalList);
			activity.updateEvalList(false, evalList);
			
			// Only full pages are saved, with false: a page of 20 is saved, while a final page of
			// 7 is shown but not saved.
			boolean isFullPage = (evalList.size() >= 20);
			if (isFullPage) {
				RequestManager.getInstance().saveResponse(request, resBean, false);
			}
		}
	}
}
