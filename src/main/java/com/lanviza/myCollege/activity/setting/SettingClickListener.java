/*
 * Handles every clickable item on the settings screen, choosing the action by view id. Simple
 * items open another screen or start a call or share. Version check, cache clearing and logout
 * hand off to requests or confirmation dialogs whose listeners and callbacks live in this package
 * and act back on the same SettingActivity.
 */
package com.lanviza.myCollege.activity.setting;

import android.widget.Toast;
import android.view.View;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.GuideViewActivity;
import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.activity.uLogin.PwdModifyActivity;
import com.lanviza.myCollege.bean.app.version.CheckVersionReqBean;
import com.lanviza.myCollege.dialog.DialogButtonListener;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.share.ShareUtil;
import com.lanviza.myCollege.util.AppUtil;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.IntentUtils;
import com.lanviza.myCollege.widget.MyDialog;
import com.lanviza.myCollege.widget.MyToast;

final class SettingClickListener implements View.OnClickListener {

    final SettingActivity settingActivity;

    SettingClickListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }


    @Override
    public final void onClick(View v) {
        // Ids without a case, such as the push switch, are ignored.
        switch (v.getId()) {
            case R.id.btn_back: {//返回
                this.settingActivity.finish();
                break;
            }

            case R.id.txt_aboutus: {
                //关于我们
                IntentUtils.startActivity(this.settingActivity.context, AboutUsActivity.class);
                break;
            }

            case R.id.txt_introduce: {
                //应用介绍
                IntentUtils.startActivityWithString(this.settingActivity.context, GuideViewActivity.class,
                        "setting");
                break;
            }

            case R.id.txt_feedback: {
                //意见反馈
                IntentUtils.startActivity(this.settingActivity.context, FeedbackActivity.class);
                break;
            }

            case R.id.layout_rate: {
                // Starts a call to the service number from the string resources, passing the
                // context to AppUtil.
                AppUtil.callPhone(this.settingActivity.context, this.settingActivity.getString(R.string.servicePhoneNumber));
                break;
            }

            case R.id.txt_reccomend: {
                //推荐给朋友
                ShareUtil.ShareAPP(this.settingActivity.context);
                break;
            }

            case R.id.txt_checkversion: {
                //版本检查
                if (AppUtil.isNetworkAvailable(this.settingActivity.context)) {
                    String screenSizeKey = CommonUtils.getScreenSizeKey(this.settingActivity.context);

                    CheckVersionReqBean checkVersionReqBean = new CheckVersionReqBean();
                    // The request carries code 0, platform "1", a screen-size key and the current
                    // version name; VersionCheckCallback handles the reply.
                    checkVersionReqBean.setCode(0);
                    checkVersionReqBean.setPlatform("1");
                    checkVersionReqBean.setDisplay(screenSizeKey);
                    checkVersionReqBean.setVersion(AppUtil.getVersionName(this.settingActivity.context));
                    RequestManager.getInstance().sendRequest(checkVersionReqBean, this.settingActivity.versionCallback);
                } else {
                    MyToast.makeText(this.settingActivity.context, "网络异常，请检查网络连接", Toast.LENGTH_SHORT);
                }
                break;
            }

            case R.id.layout_cleancache: {
                //清除缓存
                String confirmText = this.settingActivity.getString(R.string.dBtn_define);
                String cancelText = this.settingActivity.getString(R.string.dBtn_cancel);
                MyDialog dialog = MyDialog.onCreate();
                // The listener compares the pressed button's text with confirmText, so the same
                // string must be passed to both the dialog and the listener.
                DialogButtonListener listener = new ClearCacheDialogListener(this.settingActivity, confirmText);
                dialog.showDialog(this.settingActivity.context, "您确认要清除缓存吗？", confirmText, cancelText, listener);
                break;
            }

            case R.id.layout_notifytime: {
                //接受通知时间
                SettingActivity.hideSoftKeyboard(this.settingActivity);
                this.settingActivity.timePicker.show(this.settingActivity.notifyStartTime, this.settingActivity.notifyEndTime);
                break;
            }

            case R.id.txt_modifypwd: {
                //修改密码
                this.settingActivity.isLogin = this.settingActivity.preferences.getBoolean("isLogin", false);
                if (this.settingActivity.isLogin) {
                    IntentUtils.startActivity(this.settingActivity.context, PwdModifyActivity.class);
                } else {
                    IntentUtils.startActivity(this.settingActivity.context, LoginActivity.class);
                }
                break;
            }

            case R.id.btn_logout: {
                //退出账号
                this.settingActivity.isLogin = this.settingActivity.preferences.getBoolean(
                        "isLogin", false);
                // A logged-in user must confirm before logging out; otherwise the button acts as a
                // login button and replaces this screen with the login screen.
                if (this.settingActivity.isLogin) {
                    String confirmText = this.settingActivity.getString(R.string.dBtn_define);
                    String cancelText = this.settingActivity.getString(R.string.dBtn_cancel);
                    MyDialog dialog = MyDialog.onCreate();
                    DialogButtonListener listener = new LogoutDialogListener(this.settingActivity, confirmText);
                    dialog.showDialog(this.settingActivity.context, "您确认要退出当前账号吗？", confirmText, cancelText, listener);
                } else {
                    IntentUtils.startActivity(this.settingActivity.context, LoginActivity.class);
                    this.settingActivity.finish();
                }

                break;
            }

        }
    }


}
