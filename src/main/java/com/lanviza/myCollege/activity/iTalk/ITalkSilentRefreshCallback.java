/*
 * Handles a refresh reply that may run silently. A non-empty page is saved, converted and shown in
 * place of the current list. An empty or failed reply shows the empty or error view only when
 * silent is false.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.api.RequestManager;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.iTalk.list.ITalkListReqBean;
import com.lanviza.myCollege.bean.iTalk.list.ITalkListResBean;
import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.ITalkConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * iTalk 静默刷新的回调
 */
final class ITalkSilentRefreshCallback implements ResponseCallback {
	final ITalkTabActivity activity;
	private final ITalkListReqBean request;
	/**
	 * When true, empty and failed replies leave whatever is on screen untouched.
	 */
	private final boolean silent;

	ITalkSilentRefreshCallback(ITalkTabActivity activity, ITalkListReqBean request, boolean silent)
	{
		this.activity = activity;
		this.request = request;
		this.silent = silent;
	}

	@Override
	public final void onCallBack(ResponseBean param) {
		ITalkTabActivity.stopListLoading(this.activity);

		if (param != null && param.getResCode().intValue() == 200)
		{
			ITalkListResBean resBean = (ITalkListResBean)param;
			List<ITalkInfo> talkInfos = resBean.getiTalkList();
			if (!CommonUtils.isEmptyList(talkInfos))
			{
				RequestManager.getInstance().saveResponse(this.request, resBean, true);

				List talks = new ArrayList();
				for (ITalkInfo talk : talkInfos)
				{
					ITalkEntity entity = ITalkConverter.toTalkEntity(talk);
					talks.add(entity);
				}

				// Assigns a new list rather than clearing the old one, so any other holder of the
				// previous list keeps its items.
				this.activity.entities = talks;
				ITalkTabActivity.showList(this.activity, false, this.activity.entities);
			}
			else {
				// Example: with silent true, an empty page returns and the old list stays shown;
				// with silent false, the empty view appears.
				if (this.silent) {
					return;
				}
				this.activity.loadView.showEmptyView(null);
			}
		}
		else
		{
			if (this.silent) {
				return;
			}
			this.activity.loadView.showErrorView();
		}
	}
}
