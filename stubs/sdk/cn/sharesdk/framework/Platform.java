/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.Platform (ShareSDK is not served by any registry
 * reached here). A platform's sign-in opens ShareSDK's authorization page (ShareSDKUIShell), where
 * the user gives the platform account; the page keeps the authorization in the platform's
 * PlatformDb and hands the account to the app's listener as the user info (ACTION_USER_INFOR).
 * A share is checked for content and handed back to the listener as the posted result (SHARE).
 * Nothing leaves the device.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class Platform {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int SHARE = 9;

    /** Platforms waiting for their authorization page, by the page's request number. */
    private static final Map<Integer, Platform> WAITING = new HashMap<Integer, Platform>();
    private static int nextRequest = 1;

    protected final Context context;
    private final PlatformDb db;
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    public Platform(Context context) {
        this.context = context;
        this.db = new PlatformDb(context, getName());
    }

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public boolean isValid() {
        return db.isValid();
    }

    public void removeAccount() {
        db.removeAccount();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** true: sign in through the authorization page only, not through the platform's client. */
    public void SSOSetting(boolean disabled) {
        this.ssoDisabled = disabled;
    }

    /**
     * Gets the signed-in user's info; signs in first on the authorization page when the platform
     * holds no valid authorization. The account argument (another user) is not used here.
     */
    public void showUser(String account) {
        if (isValid()) {
            if (listener != null) {
                listener.onComplete(this, ACTION_USER_INFOR, userInfo());
            }
            return;
        }
        int request;
        synchronized (WAITING) {
            request = nextRequest++;
            WAITING.put(request, this);
        }
        Intent intent = new Intent(context, ShareSDKUIShell.class);
        intent.putExtra(ShareSDKUIShell.EXTRA_REQUEST, request);
        intent.putExtra(ShareSDKUIShell.EXTRA_PLATFORM, getName());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static Platform takeWaiting(int request) {
        synchronized (WAITING) {
            return WAITING.remove(request);
        }
    }

    /** The authorization page's result: the account the user signed in with, or a cancel. */
    void onAuthorized(String userId, String userName, String userGender) {
        // a platform token is valid for 90 days
        db.save(UUID.randomUUID().toString(), 90L * 24 * 3600, userId, userName, null, userGender);
        if (listener != null) {
            listener.onComplete(this, ACTION_USER_INFOR, userInfo());
        }
    }

    void onAuthorizeCanceled() {
        if (listener != null) {
            listener.onCancel(this, ACTION_USER_INFOR);
        }
    }

    private HashMap<String, Object> userInfo() {
        HashMap<String, Object> res = new HashMap<String, Object>();
        res.put("id", db.getUserId());
        res.put("name", db.getUserName());
        res.put("gender", db.getUserGender());
        return res;
    }

    /** Posts the share; it needs a text or an image, as the platforms do. */
    public void share(ShareParams params) {
        if (listener == null) {
            return;
        }
        if (isBlank(params.getText()) && isBlank(params.getImagePath()) && isBlank(params.getImageUrl())) {
            listener.onError(this, SHARE, new IllegalArgumentException("nothing to share"));
            return;
        }
        HashMap<String, Object> res = new HashMap<String, Object>(params.values);
        res.put("id", UUID.randomUUID().toString());
        listener.onComplete(this, SHARE, res);
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** What one share carries. */
    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<String, Object>();

        public void setTitle(String title) { values.put("title", title); }
        public void setTitleUrl(String titleUrl) { values.put("titleUrl", titleUrl); }
        public void setText(String text) { values.put("text", text); }
        public void setImagePath(String imagePath) { values.put("imagePath", imagePath); }
        public void setImageUrl(String imageUrl) { values.put("imageUrl", imageUrl); }
        public void setUrl(String url) { values.put("url", url); }
        public void setComment(String comment) { values.put("comment", comment); }

        public String getText() { return (String) values.get("text"); }
        public String getImagePath() { return (String) values.get("imagePath"); }
        public String getImageUrl() { return (String) values.get("imageUrl"); }
    }
}
