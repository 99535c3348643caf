/*
 * Handles the server reply to the authentication submission by first hiding the progress
 * indicator. It then either shows a success toast, sets RESULT_OK and closes the activity, or
 * shows a failure toast and leaves the activity open.
 */
package com.lanviza.myCollege.activity.user;

import android.widget.Toast;
import android.app.Activity;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyToast;

final class AuthSubmitCallback implements ResponseCallback {

    final AuthSecondActivity activity;

    AuthSubmitCallback(AuthSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallBack(ResponseBean responseBean) {
        activity.hideProgress();
        // A null reply counts as a failure; only result code 200 counts as success.
        if (responseBean != null && responseBean.getResCode().intValue() == 200) {
            MyToast.makeText(activity.context, "提交成功", Toast.LENGTH_SHORT);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            MyToast.makeText(activity.context, "提交失败", Toast.LENGTH_SHORT);
        }
    }
}
