/*
 * Dialog button listener that deletes an iTalk once its matching button is pressed. It shows a
 * progress message, builds an ITalkDeleteReqBean carrying code 30 and the item's id, and sends it
 * through the RequestManager singleton. The ITalkDeleteCallback reaches the activity through this
 * listener.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.iTalk.delete.ITalkDeleteReqBean;
import com.lanviza.myCollege.dialog.DialogButtonListener;
import com.lanviza.myCollege.dispatch.RequestManager;

final class ITalkDeleteConfirmListener implements DialogButtonListener {
	final ITalkDetailActivity activity;
	private final String buttonText;
	private final ITalkInfo iTalkInfo;

	ITalkDeleteConfirmListener(ITalkDetailActivity activity, String buttonText, ITalkInfo iTalkInfo) {
		this.activity = activity;
		this.buttonText = buttonText;
		this.iTalkInfo = iTalkInfo;
	}

	@Override
	public void onBtnClick(String button) {
		// Any button whose text differs from buttonText is ignored, so no request is sent.
		if (buttonText.equals(button)) {
			activity.showProgress("正在删除校说，请稍后...", true);
			ITalkDeleteReqBean request = new ITalkDeleteReqBean();
			request.setCode(30);
			request.setiTalkId(iTalkInfo.getId());
			RequestManager.getInstance().sendRequest(request, new ITalkDeleteCallback(this));
		}
	}
}
