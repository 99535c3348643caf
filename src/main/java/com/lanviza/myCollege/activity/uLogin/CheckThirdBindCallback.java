/*
 * Handles the server's reply to a third-party binding check made from LoginActivity. The progress
 * indicator is hidden first. A 200 reply either finishes login with the returned user and the
 * current platform's name and user id, or, when no user comes back, hands control to
 * LoginActivity.loginByThird. A null reply or any other code shows a dialog with a fixed message.
 */
package com.lanviza.myCollege.activity.uLogin;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.bean.user.login.CheckThirdBindResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyDialog;

/**
 * 第三方账号检测回调
 */
final class CheckThirdBindCallback implements ResponseCallback {
	final LoginActivity activity;

	CheckThirdBindCallback(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	@Override
	public final void onCallBack(ResponseBean responseBean) {
	    activity.hideProgress();
	    // The cast below only runs on a 200 reply, so that reply must be a CheckThirdBindResBean.
	    // A null reply or any other code goes to the dialog branch.
	    if(responseBean != null && responseBean.getResCode().intValue() == 200) {
	        UserInfo userinfo = ((CheckThirdBindResBean)responseBean).getUserInfo();
	        // A null user does not end the flow: it goes on to loginByThird rather than showing an
	        // error.
	        if(userinfo != null) {
	            // This reads activity.platform, so the platform and its stored user id must
	            // already be set when the check is sent.
	            LoginActivity.onThirdLoginSuccess(activity, userinfo, activity.platform.getName(), activity.platform.getDb().getUserId());
	            return;
	        } else {
	            LoginActivity.loginByThird(activity);
	            return;
	        }
	    } else {
	        activity.hideProgress();
	        MyDialog.onCreate().showDialog(activity.hostActivity, "\u767B\u5F55\u5931\u8D25", null, activity.getString(R.string.dBtn_know));
	        return;
	    }
	}
}
