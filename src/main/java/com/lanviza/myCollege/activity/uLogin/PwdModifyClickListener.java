package com.lanviza.myCollege.activity.uLogin;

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

        case 2131427366: 
            activity.onBackPressed();
            return;

        case 2131427362: 
            PwdModifyActivity.submitModify(activity);
            return;
        }
    }
}
