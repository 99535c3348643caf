/*
 * Sends typed content as an evaluation through sendEval when the user is logged in; otherwise it
 * opens LoginActivity and the content is not sent.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.listener.OnSendContentListener;
import com.lanviza.myCollege.util.IntentUtils;

final class ITalkDetailReplyListener implements OnSendContentListener {
	final ITalkDetailActivity activity;
	
	ITalkDetailReplyListener(ITalkDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSendContent(String _content) {
		if (activity.isLogin()) {
			activity.sendEval(_content);
		} else {
			IntentUtils.startActivity(activity.context, LoginActivity.class);
		}
	}

}
