/*
 * Handles a password-change reply for PwdModifyActivity after hiding the progress indicator. 200
 * shows the success step, and 220 or a null reply shows a toast with a fixed message. 301 and 302
 * show dialogs with fixed messages, and other codes do nothing else.
 */
package com.lanviza.myCollege.activity.uLogin;

import android.widget.Toast;
import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyDialog;
import com.lanviza.myCollege.widget.MyToast;

/**
 * 修改密码回调
 */
final class PwdModifyCallback implements ResponseCallback {
    
    final PwdModifyActivity activity;

    PwdModifyCallback(PwdModifyActivity pwdmodifyactivity) {
        activity = pwdmodifyactivity;
    }

    @Override
    public final void onCallBack(ResponseBean responseBean) {
        activity.hideProgress();
        if (responseBean != null) {
            switch (responseBean.getResCode().intValue()) {
            case 200:
                // The break leaves the switch, and because nothing follows it in this branch, the
                // method ends just as the other cases' returns do.
                PwdModifyActivity.showModifySuccess(activity);
                break;

            case 220:
                MyToast.makeText(activity.context, "\u5BC6\u7801\u4FEE\u6539\u5931\u8D25", Toast.LENGTH_SHORT);
                return;

            case 301:
                // These dialogs are anchored on activity.context, not on a hostActivity field as
                // in the login callbacks.
                MyDialog.onCreate().showDialog(activity.context, "\u5BF9\u4E0D\u8D77\uFF0C\u8BE5\u8D26\u53F7\u65E0\u6548\uFF0C\u8BF7\u60A8\u68C0\u67E5\u540E\u518D\u6B21\u8F93\u5165", null, activity.getString(R.string.dBtn_know));
                return;

            case 302:
                MyDialog.onCreate().showDialog(activity.context, "\u5BF9\u4E0D\u8D77\uFF0C\u539F\u5BC6\u7801\u6709\u8BEF\uFF0C\u8BF7\u60A8\u68C0\u67E5\u540E\u518D\u6B21\u8F93\u5165", null, activity.getString(R.string.dBtn_know));
                return;

            // An unrecognised code gives the user no feedback beyond the progress indicator
            // disappearing.
            default:
                return;
            }
        } else {
            // A null reply gets the same toast text as code 220.
            MyToast.makeText(activity.context, "\u5BC6\u7801\u4FEE\u6539\u5931\u8D25", Toast.LENGTH_SHORT);
        }
    }
}
