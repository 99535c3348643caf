/*
 * Runs on the Timer's thread and only posts empty message 0 to the activity's handler, so each
 * countdown tick is handled on that handler's thread.
 */
package com.lanviza.myCollege.activity.uLogin;

import java.util.TimerTask;

/**
 * 获取验证码按钮的倒计时任务
 */
final class CountdownTask extends TimerTask {
	final PwdForgotActivity activity;

    CountdownTask(PwdForgotActivity pwdforgotactivity) {
        activity = pwdforgotactivity;
    }

    @Override
    public final void run() {
        activity.handler.sendEmptyMessage(0);
    }
}
