/*
 * Turns a campus-account login reply into either a finished login or an error dialog. Each case of
 * the switch only picks a message and may set skipDialog. A single check after the switch then
 * decides whether the dialog is shown.
 */
package com.lanviza.myCollege.activity.uLogin;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.bean.user.login.LoginByNumberResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyDialog;

/**
 * 校园账号登录回调
 */
final class LoginByNumberCallback implements ResponseCallback {
	final LoginActivity activity;

	LoginByNumberCallback(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	@Override
	public final void onCallBack(ResponseBean responseBean) {
        // 非 0 时不弹出错误对话框
        int skipDialog = 0;
        // Default text for the null-reply, 220 and incomplete-200 paths; 301 and 302 replace it
        // with string resources.
        String errorMsg = "\u767B\u5F55\u5931\u8D25";
        activity.hideProgress();
        if(responseBean != null) {
            // 301 maps to the account-error resource and 302 to the password-error resource. 220
            // and a 200 reply without a user code keep the fixed message. Unknown codes set
            // skipDialog, so they show no dialog at all.
            switch(responseBean.getResCode().intValue()) {
            case 200:
                UserInfo userInfo = ((LoginByNumberResBean)responseBean).getUserInfo();
                // Success needs both a user object and a user code. A user without a user code is
                // treated as a failure.
                if(userInfo != null && userInfo.getUserCode() != null) {
                    // Passes null for the platform name and id because this is not a third-party
                    // login. The same method finishes both kinds of login.
                    LoginActivity.onThirdLoginSuccess(activity, userInfo, null, null);
                    skipDialog = 1;
                    break;
                }
                errorMsg = "\u767B\u5F55\u5931\u8D25";
                break;

            case 220:
                errorMsg = "\u767B\u5F55\u5931\u8D25";
                break;

            case 301:
                errorMsg = activity.getString(R.string.dMsg_account_is_error);
                break;

            case 302:
                errorMsg = activity.getString(R.string.dMsg_passwd_is_error);
                break;

            default:
                skipDialog = 1;
                errorMsg = "\u767B\u5F55\u5931\u8D25";
                break;
            }
        } else {
            errorMsg = "\u767B\u5F55\u5931\u8D25";
        }
        // Example: code 302 leaves skipDialog at 0, so the dialog shows the password-error string.
        // Code 200 with a valid user sets it to 1, so no dialog appears.
        if(skipDialog == 0)
            MyDialog.onCreate().showDialog(activity.hostActivity, errorMsg, null, activity.getString(R.string.dBtn_know));
	}
}
