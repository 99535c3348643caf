/*
 * Handles a third-party login reply for LoginByThirdPartyActivity. flag controls whether the
 * fixed-message dialog appears at the end. It is cleared only when a 200 reply carries a user with
 * a user code, and that path calls onLoginSuccess instead.
 */
package com.lanviza.myCollege.activity.uLogin;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.bean.user.login.LoginByThirdResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyDialog;

/**
 * 第三方登录回调
 */
final class ThirdPartyLoginCallback implements ResponseCallback {
	final LoginByThirdPartyActivity activity;

	ThirdPartyLoginCallback(LoginByThirdPartyActivity loginbythirdpartyactivity) {
		activity = loginbythirdpartyactivity;
	}

	@Override
	public final void onCallBack(ResponseBean responseBean) {
        // flag starts true, so every path except a full success ends with the dialog.
        boolean flag = true;
        activity.hideProgress();
        String s = "\u767B\u5F55\u5931\u8D25";
        if(responseBean != null && responseBean.getResCode().intValue() == 200) {
            UserInfo userInfo = ((LoginByThirdResBean)responseBean).getUserInfo();
            // flag is cleared here and set back below if the user or user code is missing, so only
            // a full success leaves it false.
            flag = false;
            if(userInfo != null && userInfo.getUserCode() != null) {
                LoginByThirdPartyActivity.onLoginSuccess(activity, userInfo);
                // Clearing s has no visible effect, because flag is false on this path and the
                // dialog is skipped.
                s = null;
            } else {
                flag = true;
            }
        } else {
            flag = true;
        }
        if(flag)
            MyDialog.onCreate().showDialog(activity.context, s, null, activity.getString(R.string.dBtn_know));
	}
}
