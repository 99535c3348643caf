package com.lanviza.myCollege.activity.uLogin;

import android.view.View;

/**
 * 密码找回主页上的点击事件监听
 */
final class PwdForgotClickListener implements View.OnClickListener {
    final PwdForgotActivity activity;

    PwdForgotClickListener(PwdForgotActivity pwdforgotactivity) {
        activity = pwdforgotactivity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
        default:
            return;

        case 2131427366:
            activity.onBackPressed();
            return;

        case 2131427362:
            PwdForgotActivity.submitVerification(activity);
            return;

        case 2131427396:
            PwdForgotActivity.sendSmsCode(activity);
            return;
        }
    }
}
