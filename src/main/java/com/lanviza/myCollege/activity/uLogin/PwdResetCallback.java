package com.lanviza.myCollege.activity.uLogin;

import android.widget.Toast;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyToast;

/**
 * 重置密码回调
 */
final class PwdResetCallback implements ResponseCallback {

    /**
     * The activity whose progress indicator, context and success step this callback uses.
     */
    final PwdResetActivity activity;

    PwdResetCallback(PwdResetActivity pwdresetactivity) {
        activity = pwdresetactivity;
    }

    @Override
    public final void onCallBack(ResponseBean responseBean) {
        activity.hideProgress();
        // Only a non-null 200 reply counts as success. A null reply or any other code shows a
        // single toast with a fixed message.
        if (responseBean != null && responseBean.getResCode().intValue() == 200)
            PwdResetActivity.showResetSuccess(activity);
        else
            MyToast.makeText(activity.context, "\u5BC6\u7801\u91CD\u7F6E\u5931\u8D25", Toast.LENGTH_SHORT);
    }
}
