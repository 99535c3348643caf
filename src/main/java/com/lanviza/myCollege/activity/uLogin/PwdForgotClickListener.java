/*
 * Routes clicks on the password-recovery screen by view id: back navigation, submitting the
 * verification, or requesting an SMS code. Any other id is ignored.
 */
package com.lanviza.myCollege.activity.uLogin;

import com.lanviza.myCollege.R;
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
        // The default label comes first, but the switch still matches the exact case ids before
        // falling back to it.
        switch (view.getId()) {
        default:
            return;

        case R.id.btn_back:
            activity.onBackPressed();
            return;

        case R.id.act_forget_submit:
            PwdForgotActivity.submitVerification(activity);
            return;

        case R.id.step1_code_btn:
            PwdForgotActivity.sendSmsCode(activity);
            return;
        }
    }
}
