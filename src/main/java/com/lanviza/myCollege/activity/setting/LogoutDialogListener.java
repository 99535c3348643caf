/*
 * Handles the logout confirmation dialog: the confirm button shows a progress dialog and sends a
 * logout request whose reply goes to LogoutCallback.
 */
package com.lanviza.myCollege.activity.setting;

import com.lanviza.myCollege.bean.user.logout.UserLogoutReqBean;
import com.lanviza.myCollege.dialog.DialogButtonListener;
import com.lanviza.myCollege.dispatch.RequestManager;

final class LogoutDialogListener implements DialogButtonListener {

    private final String confirmText;
    final SettingActivity settingActivity;

    LogoutDialogListener(SettingActivity settingActivity, String confirmText) {
        this.settingActivity = settingActivity;
        this.confirmText = confirmText;
    }


    @Override
    public final void onBtnClick(String btnText) {
        // Only a button whose text equals the confirm text starts the logout; cancel falls through
        // and does nothing.
        if (this.confirmText.equals(btnText)) {
            this.settingActivity.showProgress("正在退出登录，请稍后...", true);
            UserLogoutReqBean logoutReqBean = new UserLogoutReqBean();
            // The request carries the fixed code 5 and the current user's code; LogoutCallback
            // hides the progress when the reply arrives.
            logoutReqBean.setCode(5);
            logoutReqBean.setUserCode(this.settingActivity.userInfo.getUserCode());
            RequestManager.getInstance().sendRequest(logoutReqBean, this.settingActivity.logoutCallback);
        }
    }

}
