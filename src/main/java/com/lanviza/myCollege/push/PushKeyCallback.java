/*
 * Handles the server's reply to a push-key update. Only on result code 200 does it write the key
 * last sent by PushKeyManager into the locally stored user record, so a later syncPushKey finds
 * the keys equal and sends nothing; a null reply or any other code leaves the record as it was.
 */
package com.lanviza.myCollege.push;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.database.UserInfoDao;
import com.lanviza.myCollege.dispatch.ResponseCallback;

final class PushKeyCallback implements ResponseCallback {

    final PushKeyManager owner;

    PushKeyCallback(PushKeyManager owner0) {
        owner = owner0;
    }

    @Override
    public final void onCallBack(ResponseBean bean) {
        if (bean != null) {
            switch (bean.getResCode()
                        .intValue()) {
                case 200:
                    String pushKeyLog = "UpdatePushKey-----updateUI-----pushKey=" + PushKeyManager.registrationId;
                    UserInfoDao userInfoDao = new UserInfoDao();
                    UserInfo userInfo = userInfoDao.getUserInfo();
                    // The key is read from the shared static field when the reply arrives, not
                    // copied when the request was made.
                    userInfo.setPushKey(PushKeyManager.registrationId);
                    userInfoDao.updateUserInfo(userInfo);
                    break;
                default:
                    break;
            }
        }
    }
}
