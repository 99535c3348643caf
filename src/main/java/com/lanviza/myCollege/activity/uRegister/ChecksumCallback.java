/*
 * Handles the server reply to the SMS verification-code request made on the first registration
 * step. The progress indicator is hidden first in every case, and then the result code picks the
 * outcome. A 200 reply with a non-blank checksum stores it on the activity, shows a success toast
 * and starts the resend countdown. A 200 reply with a blank checksum, a 220 reply or a null reply
 * reports a generic SMS failure, and 303 reports that the phone is already registered.
 */
package com.lanviza.myCollege.activity.uRegister;

import android.widget.Toast;
import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.app.checksum.ChecksumResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyToast;

final class ChecksumCallback implements ResponseCallback {
    final StepFirstActivity activity;

    ChecksumCallback(StepFirstActivity activity) {
        this.activity = activity;
    }

    /**
     * 验证码请求后回调
     */
    @Override
    public final void onCallBack(ResponseBean o) {
        StepFirstActivity.hideProgress();
        if (o != null) {
            // Codes other than 200, 220 and 303 match no case, so the only effect is the hidden
            // progress indicator.
            switch (o.getResCode()) {

                case 200:
                    ChecksumResBean responseBean = (ChecksumResBean) o;
                    // verifyCode is overwritten on every 200 reply, even with a blank value, so a
                    // blank reply also clears any earlier code.
                    activity.verifyCode = responseBean.getChecksum();
                    if (!CommonUtils.isBlank(activity.verifyCode)) {
                        // 提取验证码
                        String logText = "----------------------checksum="
                                + activity.verifyCode;
                        MyToast.makeText(activity.context, "验证码短信发送成功，请注意查收",
                                Toast.LENGTH_SHORT);
                        StepFirstActivity.startCountdown(activity);// 打开定时器
                    } else {
                        StepFirstActivity.onSmsFailed(activity, "短信发送失败，请稍后重试");
                    }
                    break;

                case 220:
                    StepFirstActivity.onSmsFailed(activity, "短信发送失败，请稍后重试");
                    break;

                case 303:
                    StepFirstActivity.onSmsFailed(activity, activity.getString(R.string.dMsg_phone_has_register));
                    break;
            }
        } else {
            StepFirstActivity.onSmsFailed(activity, "短信发送失败，请稍后重试");
        }
    }
}
