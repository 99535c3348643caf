/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb: the authorization record of one
 * platform (token, expiry and the signed-in user's id, name, icon and gender), kept in the app's
 * own preferences file per platform so that it outlives the process, as ShareSDK's does.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

public class PlatformDb {

    private final SharedPreferences store;

    PlatformDb(Context context, String platformName) {
        store = context.getSharedPreferences("cn_sharesdk_weibodb_" + platformName, Context.MODE_PRIVATE);
    }

    public String getToken() {
        return store.getString("token", null);
    }

    public String getUserId() {
        return store.getString("userID", null);
    }

    public String getUserName() {
        return store.getString("nickname", null);
    }

    public String getUserIcon() {
        return store.getString("icon", null);
    }

    /** "m" or "f", as the platforms give it. */
    public String getUserGender() {
        return store.getString("gender", null);
    }

    /** When the token expires, in milliseconds since the epoch. */
    public long getExpiresTime() {
        return store.getLong("expiresTime", 0L);
    }

    /** Keeps what an authorization gave: a token valid for expiresIn seconds and the user. */
    void save(String token, long expiresIn, String userId, String userName, String userIcon, String userGender) {
        store.edit()
                .putString("token", token)
                .putLong("expiresTime", System.currentTimeMillis() + expiresIn * 1000L)
                .putString("userID", userId)
                .putString("nickname", userName)
                .putString("icon", userIcon)
                .putString("gender", userGender)
                .commit();
    }

    boolean isValid() {
        String token = getToken();
        return token != null && token.length() > 0 && System.currentTimeMillis() < getExpiresTime();
    }

    void removeAccount() {
        store.edit().clear().commit();
    }
}
