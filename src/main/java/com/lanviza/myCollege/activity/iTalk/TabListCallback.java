/*
 * Handles a list response for the tab page. For a non-null response, each ITalkInfo is converted
 * by ITalkConverter into activity.entities, the list is shown, and a TabAutoRefreshTask is posted
 * to run 1000 ms later. A null response calls refreshList instead.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.os.Handler;

import com.lanviza.myCollege.api.ResponseCallback;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.iTalk.list.ITalkListResBean;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.ITalkConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表回调
 * 
 */
final class TabListCallback implements ResponseCallback {
	/** 落地页 */
	final ITalkTabActivity activity;

	TabListCallback(ITalkTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(ResponseBean responseBean) {
		if (responseBean != null) {
			ITalkListResBean tmp = (ITalkListResBean) responseBean;
			List<ITalkInfo> resList = tmp.getiTalkList();
			// An empty result leaves the previous entities in place, and those are shown again
			// below.
			if (!CommonUtils.isEmptyList(resList)) {
				List talkList = new ArrayList<>();
				for (ITalkInfo iTalkInfo : resList) {
					talkList.add(ITalkConverter.toTalkEntity(iTalkInfo));
				}
				activity.entities = talkList;
			}
			activity.listView.setPullRefreshEnable(true);// 允许下拉刷新
			ITalkTabActivity.showList(activity, true, activity.entities);
			activity.loadView.showDataView();
			// new Handler() binds to the calling thread's Looper, so the task runs on this thread
			// after one second.
			new Handler().postDelayed(new TabAutoRefreshTask(this), 1000);
		} else {
			activity.refreshList();
		}
	}
}
