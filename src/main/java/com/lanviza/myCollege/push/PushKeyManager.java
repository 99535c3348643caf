/*
 * Keeps the JPush registration id stored on the server for the current user in step with the id on
 * the device. syncPushKey takes the id saved in the app's SharedPreferences, falling back to JPush
 * when none is saved, and saves it back. It sends that id only when a local user exists whose
 * stored key differs. updatePushKey sends a given id, or the JPush one if the given id is blank,
 * for a given user code. Both paths go through doUpdatePushKey, which fills the static
 * registrationId before sending; PushKeyCallback later copies that field into the local user
 * record.
 */
package com.lanviza.myCollege.push;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.bean.user.push.UpdatePushKeyReqBean;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.database.UserInfoDao;
import com.lanviza.myCollege.util.AppUtil;
import com.lanviza.myCollege.util.CommonUtils;

/** 维护Jpush秘钥 */
public class PushKeyManager {
    /**
     * The key sent last. Shared with PushKeyCallback, which stores this value once the server
     * accepts it.
     */
    static String registrationId         = null;
    private static PushKeyManager instance  = null;
    private final ResponseCallback  callback = new PushKeyCallback(this);
    private Context                 context;
    private PushKeyManager(Context context) {
        this.context = context;
    }

    /**
     * Lazy double-checked singleton: the Context passed on the first call is kept, and the
     * contexts passed on later calls are ignored.
     */
    public static PushKeyManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PushKeyManager.class) {
                if (instance == null) {
                    instance = new PushKeyManager(context);
                }
            }
        }
        return instance;
    }

    /** 向服务器发送更新请求 */
    private void doUpdatePushKey(Integer uCode, String pushKey) {
        // Without a network nothing is sent and registrationId is left unchanged.
        if (AppUtil.isNetworkAvailable(context)) {
            String uCodeLog = "UpdatePushKey-----doUpdate-----uCode=" + uCode;
            String pushKeyLog = "UpdatePushKey-----doUpdate-----pushKey=" + pushKey;
            UpdatePushKeyReqBean reqBean = new UpdatePushKeyReqBean();
            reqBean.setCode(16);
            reqBean.setUserCode(uCode);
            reqBean.setPushKey(pushKey);
            // Set just before sending so that the callback stores exactly this key once the server
            // accepts it.
            registrationId = pushKey;
            RequestManager.getInstance()
                          .sendRequest(reqBean, callback);
        }
    }

    /** 确认秘钥 */
    public final void syncPushKey() {
        SharedPreferences sp = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        registrationId = sp.getString("iPushKey", null);
        if (CommonUtils.isBlank(registrationId)) {
            registrationId = JPushInterface.getRegistrationID(context);
        }
        if (!CommonUtils.isBlank(registrationId)) {
            sp.edit()
               .putString("iPushKey", registrationId)
               .commit();
            UserInfo userInfo = new UserInfoDao().getUserInfo();
            // No local user, or a stored key that already matches, means no request is sent.
            if (userInfo != null && !registrationId.equals(userInfo.getPushKey())) {
                doUpdatePushKey(userInfo.getUserCode(), registrationId);
            }
        }
    }

    /** 更新秘钥 */
    public final void updatePushKey(Integer uCode, String pushKey) {
        if (CommonUtils.isBlank(pushKey)) {
            pushKey = JPushInterface.getRegistrationID(context);
        }
        // Without a user code there is nobody to update, so nothing is sent even when a key is
        // available.
        boolean isSkip = uCode == null;
        if (!isSkip && !CommonUtils.isBlank(pushKey)) {
            doUpdatePushKey(uCode, pushKey);
        }
    }
}
