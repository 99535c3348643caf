/*
 * Handles the reply to a load-more request. It converts the returned talks to list entities,
 * appends them to the activity's list, shows only the new ones and stores full pages through
 * RequestManager. An empty reply turns off load-more, and a failed one shows a toast and keeps the
 * current items.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.widget.Toast;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.api.RequestManager;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.iTalk.list.ITalkListReqBean;
import com.lanviza.myCollege.bean.iTalk.list.ITalkListResBean;
import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.ITalkConverter;
import com.lanviza.myCollege.widget.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * iTalk 上拉加载更多的回调
 */
final class ITalkLoadMoreCallback implements ResponseCallback {
	final ITalkTabActivity activity;
	private final ITalkListReqBean request;

	ITalkLoadMoreCallback(ITalkTabActivity activity, ITalkListReqBean request)
	{
		this.activity = activity;
		this.request = request;
	}

	@Override
	public final void onCallBack(ResponseBean param) {
		// Stops the loading indicator first, so it ends on every outcome.
		ITalkTabActivity.stopListLoading(this.activity);

		// Only a non-null reply with result code 200 counts as success; the reply must then be an
		// ITalkListResBean or the cast throws.
		if (param != null && param.getResCode().intValue() == 200)
		{
			ITalkListResBean resBean = (ITalkListResBean)param;
			List<ITalkInfo> talkInfos = resBean.getiTalkList();
			if (!CommonUtils.isEmptyList(talkInfos))
			{
				this.activity.listView.setPullRefreshEnable(true);
				List talks = new ArrayList();
				for (ITalkInfo talk : talkInfos)
				{
					ITalkEntity entity = ITalkConverter.toTalkEntity(talk);
					talks.add(entity);
				}

				// entities must already exist here; the new items go after the ones loaded before.
				this.activity.entities.addAll(talks);
				ITalkTabActivity.showList(this.activity, false, talks);
				// Example: a page of 20 talks is saved, while a page of 12 is shown but not saved.
				if (talkInfos.size() >= 20)
					RequestManager.getInstance().saveResponse(this.request, resBean, false);
			}
			else
			{
				// No more talks, so pull-up loading is disabled and further pulls stop requesting.
				this.activity.listView.setPullLoadEnable(false);
				this.activity.loadView.showDataView();
			}
		}
		else
		{
			MyToast.makeText(activity.activity, activity.getString(R.string.tMsg_load_more_failure), Toast.LENGTH_SHORT);
			this.activity.loadView.showDataView();
		}
	}
}
