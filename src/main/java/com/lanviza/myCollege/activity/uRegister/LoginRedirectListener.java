/*
 * Dialog button handler for the profile-completion screen. Only a button whose text equals the
 * dBtn_define string acts: it opens the login screen, then finishes the second registration step
 * through the shared activity stack and finishes this screen, removing both from the back stack.
 */
package com.lanviza.myCollege.activity.uRegister;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.manager.ActivityStack;
import com.lanviza.myCollege.dialog.DialogButtonListener;
import com.lanviza.myCollege.util.IntentUtils;

final class LoginRedirectListener implements DialogButtonListener {
    final PerfectInfoActivity activity;

    LoginRedirectListener(PerfectInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * 按钮点击后执行
     *
     * @param buttonText 按钮标题
     */
    @Override
    public final void onBtnClick(String buttonText) {
        // 跳转登录
        if (buttonText.equals(activity.getString(R.string.dBtn_define))) {
            IntentUtils.startActivity(activity.context, LoginActivity.class);
            ActivityStack.getInstance().finishActivity(StepSecondActivty.class);
            activity.finish();
        }
    }
}
