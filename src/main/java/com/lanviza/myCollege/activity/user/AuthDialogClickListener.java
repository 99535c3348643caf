package com.lanviza.myCollege.activity.user;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.dialog.DialogButtonListener;

final class AuthDialogClickListener implements DialogButtonListener {

    final AuthSecondActivity activity;

    AuthDialogClickListener(AuthSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBtnClick(String s) {
        // Only the button labelled with the confirm string acts; other buttons do nothing here.
        if (s.equals(activity.getString(R.string.dBtn_define))) {
            // 0 is RESULT_CANCELED.
            activity.setResult(0);
            activity.finish();// 返回
        }
    }
}
