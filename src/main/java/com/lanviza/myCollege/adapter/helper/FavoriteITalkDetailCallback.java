/*
 * Handles the reply to a detail request. It hides the progress dialog on every reply. On code 200
 * it casts the reply to ITalkDetailResBean and, if it carries talk info, opens ITalkDetailActivity
 * with it.
 */
package com.lanviza.myCollege.adapter.helper;

import android.content.Intent;

import com.lanviza.myCollege.activity.iTalk.ITalkDetailActivity;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.iTalk.detail.ITalkDetailResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyProgress;

/**
 * 获取推文详情后跳转到详情页面
 */
final class FavoriteITalkDetailCallback implements ResponseCallback {
	final MyFavoriteITalkAdapter	adapter;

	FavoriteITalkDetailCallback(MyFavoriteITalkAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCallBack(ResponseBean responseBean) {
		MyProgress.onCreate().hide();
		if (responseBean != null) {
			int rspCode = responseBean.getResCode();
			if (rspCode == 200) {
				// Casting only after code 200 means error replies of other bean types never reach
				// this cast.
				ITalkInfo info = ((ITalkDetailResBean) responseBean).getiTalkInfo();
				if (info != null) {

					Intent intent = new Intent(adapter.context, ITalkDetailActivity.class);
					// Uses the same extra keys and "detail" marker as
					// FavoriteITalkItemClickListener, so the detail screen gets fetched and local
					// posts alike.
					intent.putExtra("bundle_serializable", info);
					intent.putExtra("bundle_string", "detail");
					adapter.context.startActivity(intent);
				}
			}
		}
	}
}
