/*
 * Handles the reply to an SMS verification code request from PwdForgotActivity. On a 200 reply it
 * copies the checksum and user code into the activity's fields. When both are present it shows a
 * toast and starts the button countdown through startCountdown. A null reply, a 220 reply or a 200
 * reply with missing data calls showSmsError with a fixed message, and 301 uses the
 * phone-not-registered string resource. Any other code only hides the progress indicator.
 */
package com.lanviza.myCollege.activity.uLogin;

import android.widget.Toast;
import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.app.checksum.ChecksumResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyToast;

/**
 * 获取验证码的回调
 */
final class ChecksumCallback implements ResponseCallback {

    final PwdForgotActivity activity;

    ChecksumCallback(PwdForgotActivity pwdforgotactivity) {
        activity = pwdforgotactivity;
    }

    @Override
    public final void onCallBack(ResponseBean responseBean) {
        activity.hideProgress();
        if (responseBean != null) {
            switch (responseBean.getResCode().intValue()) {
            case 200:
                ChecksumResBean checksumResBean = (ChecksumResBean) responseBean;
                // The fields are written before they are checked. A 200 reply with a blank
                // checksum therefore still replaces any values from an earlier request.
                activity.checksum = checksumResBean.getChecksum();
                activity.userCode = checksumResBean.getUserCode();
                // The countdown starts only when the checksum is non-blank by CommonUtils.isBlank
                // and a user code is present. Otherwise the request counts as failed.
                if (!CommonUtils.isBlank(activity.checksum) && activity.userCode != null) {
                    String message = "----------------------checksum=" + activity.checksum;
                    MyToast.makeText(activity.context, "\u9A8C\u8BC1\u7801\u77ED\u4FE1\u53D1\u9001\u6210\u529F\uFF0C\u8BF7\u6CE8\u610F\u67E5\u6536", Toast.LENGTH_SHORT);
                    PwdForgotActivity.startCountdown(activity);
                    return;
                } else {
                    PwdForgotActivity.showSmsError(activity, "\u77ED\u4FE1\u53D1\u9001\u5931\u8D25\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5");
                    return;
                }

            // 220 shows the same fixed message as a null reply. Its break and the returns in the
            // other cases both end the method, since nothing follows the switch.
            case 220:
                PwdForgotActivity.showSmsError(activity, "\u77ED\u4FE1\u53D1\u9001\u5931\u8D25\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5");
                break;

            case 301:
                PwdForgotActivity.showSmsError(activity, activity.getString(R.string.dMsg_phone_not_register));
                return;

            // Codes other than 200, 220 and 301 show nothing, so the user only sees the progress
            // indicator disappear.
            default:
                return;
            }
        } else {
            PwdForgotActivity.showSmsError(activity, "\u77ED\u4FE1\u53D1\u9001\u5931\u8D25\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5");
            return;
        }
    }
}
