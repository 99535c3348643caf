/*
 * Handles clicks on the feedback screen. On submit, it checks that the content is not blank, shows
 * a progress dialog and sends a feedback request whose reply goes to the activity's
 * FeedbackCallback. On back, it delegates to the activity's back handling.
 */
package com.lanviza.myCollege.activity.setting;

import android.widget.Toast;
import android.os.Build;
import android.view.View;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.app.feedback.FeedbackReqBean;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.util.AppUtil;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyToast;

final class FeedbackClickListener implements View.OnClickListener {

    final FeedbackActivity feedbackActivity;

    FeedbackClickListener(FeedbackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }


    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit: {
                // Trimming means input made only of spaces counts as blank and is rejected below.
                final String content = this.feedbackActivity.contentEdit.getText().toString().trim();
                final String contacts = this.feedbackActivity.contactsEdit.getText().toString().trim();

                if (!CommonUtils.isBlank(content)) {
                    // The keyboard is hidden before the progress dialog appears, so the dialog is
                    // not partly covered.
                    FeedbackActivity.hideSoftKeyboard(this.feedbackActivity);
                    // The progress dialog stays until FeedbackCallback calls hideProgress on
                    // either outcome.
                    this.feedbackActivity.showProgress("正在提交，请稍后...", true);

                    final FeedbackReqBean feedbackReqBean = new FeedbackReqBean();
                    // The request code 43 and the OS type "1" are fixed values in every feedback
                    // request.
                    feedbackReqBean.setCode(43);
                    feedbackReqBean.setClientVersion(AppUtil.getVersionName(this.feedbackActivity.context));
                    feedbackReqBean.setContacts(contacts);
                    feedbackReqBean.setContent(content);
                    feedbackReqBean.setOsType("1");
                    feedbackReqBean.setOsVersion(Build.VERSION.RELEASE);
                    // The user code is attached only for a logged-in user; otherwise the request
                    // is sent without one.
                    if (this.feedbackActivity.isLogin) {
                        feedbackReqBean.setUserCode(this.feedbackActivity.userInfo.getUserCode());
                    }

                    RequestManager.getInstance().sendRequest(feedbackReqBean, this.feedbackActivity.feedbackCallback);
                } else {
                    // Blank content sends nothing and reuses the failure message.
                    MyToast.makeText(this.feedbackActivity.context, "意见反馈失败", Toast.LENGTH_SHORT);
                }

                break;
            }

            case R.id.btn_back: {
                this.feedbackActivity.onBackPressed();
                break;
            }
        }
    }

}
