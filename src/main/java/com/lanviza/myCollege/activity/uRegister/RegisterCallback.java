/*
 * Handles the reply to the final registration request from the profile-completion screen. Progress
 * is hidden first. A 200 reply that carries a user with a user code marks the app as logged in,
 * stores that user with the activity's push key, initialises runtime state and hands off to
 * onRegisterSuccess. A 200 reply without that user, a 220 reply or a null reply shows a failure
 * toast, and 303 shows the exit dialog.
 */
package com.lanviza.myCollege.activity.uRegister;

import android.content.Context;
import android.widget.Toast;
import android.content.SharedPreferences;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.bean.user.register.UserRegisterResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyToast;

final class RegisterCallback implements ResponseCallback {
    final PerfectInfoActivity activity;

    RegisterCallback(PerfectInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * 注册请求后回调
     */
    @Override
    public final void onCallBack(final ResponseBean o) {
        PerfectInfoActivity.hideProgress();
        if (o != null) {
            // Codes other than 200, 220 and 303 match no case and do nothing beyond hiding
            // progress.
            switch (o.getResCode()) {
                case 200:
                    final UserRegisterResBean registResBean = (UserRegisterResBean) o;
                    UserInfo userInfo = registResBean.getUserInfo();

                    // A 200 code still counts as failure when the user or its user code is
                    // missing.
                    if (userInfo == null || userInfo.getUserCode() == null) {
                        MyToast.makeText(activity.context, "注册失败", Toast.LENGTH_SHORT);
                    } else {
                        // 保存登录标记
                        activity.preferences = activity.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
                        // Sets isLogin to true and clears both third-party platform entries to
                        // null, so this session is recorded as a plain phone login. commit writes
                        // the preferences synchronously, before the user is saved.
                        SharedPreferences.Editor editor = activity.preferences.edit();
                        editor.putBoolean("isLogin", true);
                        editor.putString("thirdPartyPlatName", null);
                        editor.putString("thirdPartyPlatCode", null);
                        editor.commit();
                        activity.userInfo = userInfo;
                        // The activity's push key replaces whatever value the server returned on
                        // the user before the user is saved.
                        activity.userInfo.setPushKey(activity.pushKey);
                        activity.saveUserInfo(activity.userInfo);
                        MyToast.makeText(activity.context, "注册成功", Toast.LENGTH_SHORT);
                        activity.initRuntime();

                        PerfectInfoActivity.onRegisterSuccess(activity, registResBean);
                    }
                    break;
                case 220:
                    MyToast.makeText(activity.context, "注册失败", Toast.LENGTH_SHORT);
                    break;
                case 303:
                    PerfectInfoActivity.showExitDialog(activity);
                    break;
            }
        } else {
            MyToast.makeText(activity.context, "注册失败", Toast.LENGTH_SHORT);
        }
    }
}
