/*
 * Handles the server reply to an iTalk detail request made from the message list. On success it
 * opens ITalkDetailActivity with the returned ITalkInfo.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.content.Intent;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.iTalk.detail.ITalkDetailResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyProgress;

/**
 * 跳转详情页回调
 * 
 *
 */
final class DetailResponseCallback implements ResponseCallback {
	/** 落地页对象 */
	final ITalkMsgListActivity activity;

	DetailResponseCallback(ITalkMsgListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCallBack(ResponseBean responseBean) {
		// Hidden before any check, so the progress indicator goes away on success, on failure and
		// on a null response alike.
		MyProgress.onCreate().hide();
		if (responseBean != null && responseBean.getResCode() == 200) {
			ITalkInfo iTalkInfo = ((ITalkDetailResBean) responseBean).getiTalkInfo();
			// A success reply that carries no ITalkInfo ends here with no message and no
			// navigation.
			if (iTalkInfo == null) {
				return;
			}
			Intent intent = new Intent(activity.context17, ITalkDetailActivity.class);
			intent.putExtra("bundle_serializable", iTalkInfo);
			intent.putExtra("bundle_string", "detail");
			activity.context17.startActivity(intent);
		}
	}
}
