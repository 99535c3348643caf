/*
 * Routes clicks on the password-change screen by id: the back button goes back, and the submit
 * button calls submitModify. Other ids are ignored.
 */
package com.lanviza.myCollege.activity.uLogin;

import com.lanviza.myCollege.R;
import android.view.View;

/**
 * 密码修改界面上的点击事件监听
 */
final class PwdModifyClickListener implements View.OnClickListener {
    
    final PwdModifyActivity activity;

    PwdModifyClickListener(PwdModifyActivity pwdmodifyactivity) {
        activity = pwdmodifyactivity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
        default:
            return;

        case R.id.btn_back: 
            activity.onBackPressed();
            return;

        case R.id.act_forget_submit: 
            PwdModifyActivity.submitModify(activity);
            return;
        }
    }
}
