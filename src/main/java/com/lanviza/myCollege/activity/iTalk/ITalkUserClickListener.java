/*
 * Opens the profile of the author of a tapped talk through UserInfoLoader, passing the viewer's
 * user code when logged in and null otherwise.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.listener.ITalkUserClickHandler;
import com.lanviza.myCollege.util.UserInfoLoader;

/**
 * 用户名称点击事件
 */
final class ITalkUserClickListener implements ITalkUserClickHandler {

    final ITalkTabActivity activity;

    ITalkUserClickListener(ITalkTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUserClick(ITalkInfo talkInfo) {
        // A null talk is ignored.
        if (null != talkInfo) {
            Integer curCode = talkInfo.getUserCode();
            // When logged in, userInfo must be set, since its user code is read.
            if (activity.isLogin) {
                UserInfoLoader.getInstance().loadUserInfoWithCurrCode(activity.activity, activity.userInfo.getUserCode(), curCode);
            } else {
                UserInfoLoader.getInstance().loadUserInfoWithCurrCode(activity.activity, null, curCode);
            }

        }
    }
}
