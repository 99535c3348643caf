/*
 * Forwards each countdown message to PwdForgotActivity.handleCountdownMessage, holding the
 * activity only weakly so pending messages do not keep a closed screen in memory.
 */
package com.lanviza.myCollege.activity.uLogin;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class PwdForgotCountdownHandler extends Handler {

    WeakReference<PwdForgotActivity> activity;
    
    public PwdForgotCountdownHandler(PwdForgotActivity pwdforgotactivity) {
        activity = new WeakReference<PwdForgotActivity>(pwdforgotactivity);
    }

    @Override
    public final void handleMessage(Message message) {
        // get() returns null once the activity has been collected, and that null is passed on as
        // is.
        PwdForgotActivity.handleCountdownMessage(activity.get(), message);
    }
}
