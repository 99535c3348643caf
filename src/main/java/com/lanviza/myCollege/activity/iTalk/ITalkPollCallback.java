/*
 * Receives a talk list through the api ResponseCallback interface. A non-null reply is appended to
 * the activity's list and shown, while a null reply hands over to ITalkTabActivity.loadMore.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.api.ResponseCallback;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.iTalk.list.ITalkListResBean;
import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.util.ITalkConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * iTalk 列表数据返回的回调
 */
final class ITalkPollCallback implements ResponseCallback {
	final ITalkTabActivity activity;

	ITalkPollCallback(ITalkTabActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onResponse(ResponseBean response) {
		// No result code is checked here; any non-null reply is treated as a talk list.
		if (response != null)
		{
			ITalkListResBean resBean = (ITalkListResBean)response;
			List<ITalkInfo> talkInfos = resBean.getiTalkList();
			this.activity.listView.setPullRefreshEnable(true);
			List talks = new ArrayList();
			// talkInfos must not be null, since the loop iterates it directly.
			for (ITalkInfo info : talkInfos)
			{
				ITalkEntity entity = ITalkConverter.toTalkEntity(info);
				talks.add(entity);
			}

			this.activity.entities.addAll(talks);
			ITalkTabActivity.showList(this.activity, true, talks);
			this.activity.loadView.showDataView();
		}
		else {
			ITalkTabActivity.loadMore(this.activity);
		}
	}
}
