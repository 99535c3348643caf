/*
 * Receives the server reply to a feedback submission. It always hides the progress dialog first,
 * then shows a failure toast or a success toast that also closes the feedback screen.
 */
package com.lanviza.myCollege.activity.setting;

import android.widget.Toast;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyToast;

final class FeedbackCallback implements ResponseCallback {

    final FeedbackActivity feedbackActivity;

    FeedbackCallback(FeedbackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }


    @Override
    public final void onCallBack(final ResponseBean bean) {
        this.feedbackActivity.hideProgress();
        // A null reply and any result code other than 200 are both treated as failure, and the
        // screen stays open so the user can resend.
        if (bean == null || bean.getResCode() != 200) {
            MyToast.makeText(this.feedbackActivity.context, "意见反馈失败", Toast.LENGTH_SHORT);
            return;
        }

        MyToast.makeText(this.feedbackActivity.context, "意见反馈成功", Toast.LENGTH_SHORT);
        // The screen closes only on success, which returns the user to the screen that opened it.
        this.feedbackActivity.finish();
    }

}
