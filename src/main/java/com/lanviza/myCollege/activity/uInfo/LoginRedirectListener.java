/*
 * Sends a logged-out viewer to LoginActivity when they tap the follow button. For such viewers,
 * TalkHeaderHolder wires this listener instead of FollowClickListener.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.view.View;

import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.util.IntentUtils;

// 跳转到登录界面
final class LoginRedirectListener implements View.OnClickListener {

    private final TalkHeaderHolder holder;

    LoginRedirectListener(TalkHeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        IntentUtils.startActivity(holder.activity.activity, LoginActivity.class);
    }
}
