package com.lanviza.myCollege.activity.uLogin;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class WeakActivityHandler2 extends Handler {

    WeakReference<PwdForgotActivity> activity;
    
    public WeakActivityHandler2(PwdForgotActivity pwdforgotactivity) {
        activity = new WeakReference<PwdForgotActivity>(pwdforgotactivity);
    }

    @Override
    public final void handleMessage(Message message) {
        PwdForgotActivity.handleCountdownMessage(activity.get(), message);
    }
}
