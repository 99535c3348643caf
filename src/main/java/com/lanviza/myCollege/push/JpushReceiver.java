package com.lanviza.myCollege.push;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseTabHostActivity;
import com.lanviza.myCollege.activity.uLogin.ForcedOfflineDialog;
import com.lanviza.myCollege.bean.user.push.PushMsgInfo;
import com.lanviza.myCollege.database.UserInfoDao;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.DateUtils;
import com.lanviza.myCollege.util.JsonUtils;
import com.lanviza.myCollege.util.UserInfoLoader;

/** 自定义JPush消息接收广播 */
public class JpushReceiver extends BroadcastReceiver {
    private final int maxValue = Integer.MAX_VALUE;
    private final int midValue = maxValue / 2;
    private int notifyCount = 0;
    /**
     * Static so the shown notification id outlives the receiver instance that posted it; -1 means
     * nothing has been posted yet.
     */
    private static int lastNotificationId = -1;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String actionLog = "[JpushReceiver] - onReceive: " + intent.getAction();
        String extrasLog = "[JpushReceiver] - extras: " + bundleToString(bundle);

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            // The id is saved first so syncPushKey reads it from preferences rather than asking
            // the SDK again.
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            if (!CommonUtils.isBlank(regId)) {
                context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
                       .edit()
                       .putString("iPushKey", regId)
                       .commit();
                // 确认推送秘钥
                PushKeyManager.getInstance(context)
                              .syncPushKey();
            }
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            PushMsgInfo msgInfo = JsonUtils.fromJson(bundle.getString(JPushInterface.EXTRA_EXTRA), PushMsgInfo.class);
            if (msgInfo != null) {
                // A non-numeric msgType throws NumberFormatException; a type outside 1 to 8 is
                // ignored.
                int pushType = Integer.valueOf(msgInfo.getMsgType());
                Integer uCode = msgInfo.getUserCode();
                boolean isLogin = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
                                         .getBoolean("isLogin", false);
                Integer myCode = UserInfoLoader.getInstance()
                                               .getCurrUserCode();
                String isLoginLog = "[JpushReceiver] - 当前用户的登录状态-isLogin: " + isLogin;
                String uCodeLog = "[JpushReceiver] - 当前用户的用户编码-uCode: " + uCode;
                String myCodeLog = "[JpushReceiver] - 当前用户的用户编码-myCode: " + myCode;
                switch (pushType) {
                    case 1: // 强制下线
                        // Acts only when logged in and the push targets the current user; the time
                        // is saved before local user data is cleared.
                        if (isLogin && uCode.compareTo(myCode) == 0) {
                            String forcedoffLineTime = msgInfo.getMsgTime();
                            context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
                                   .edit()
                                   .putString("forcedoffLineTime", forcedoffLineTime)
                                   .putBoolean("isLogin", false)
                                   .commit();
                            UserInfoDao userInfoDao = new UserInfoDao();
                            userInfoDao.clearUserInfo();
                            userInfoDao.closeDatabases();
                            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                            // The dialog is shown only while this app's activity is on top;
                            // otherwise just the stored state changes.
                            ComponentName cn = am.getRunningTasks(1)
                                                 .get(0).topActivity;
                            if (cn.getPackageName()
                                  .equals(context.getPackageName())) {
                                Intent intentMsg = new Intent(context, ForcedOfflineDialog.class);
                                // Starting an activity from a receiver context requires a new
                                // task.
                                intentMsg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intentMsg.putExtra("bundle_string", forcedoffLineTime);
                                context.startActivity(intentMsg);
                            }
                        }
                        break;
                    case 2:
                        //$FALL-THROUGH$
                    case 3:
                        //$FALL-THROUGH$
                    case 4:
                        // Types 2 to 4 notify only when the push came from another user, so a
                        // user's own actions never alert themselves.
                        if (isLogin && uCode.compareTo(myCode) != 0) {
                            showNotification(context, bundle);
                            SharedPreferences sp = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
                            // Unread count for the talk tab, raised by one per accepted push of
                            // types 2 to 4.
                            int newMsgCount = sp.getInt("italkNewMsgCount", 0) + 1;
                            sp.edit().putInt("italkNewMsgCount", newMsgCount).commit();
                            if (BaseTabHostActivity.talkRadio != null && !BaseTabHostActivity.talkRadio.isChecked()) {
                                BaseTabHostActivity.talkRadio.setBackgroundResource(R.drawable.notify_icon);
                            }
                            // Lets open screens refresh the talk tab badge without polling
                            // preferences.
                            context.sendBroadcast(new Intent("com.lanviza.myCollege.ITALK_TAB_MSG_ACTION"));
                        }
                        break;
                    case 5:
                        if (isLogin && uCode.compareTo(myCode) != 0) {
                            showNotification(context, bundle);
                            updateUnreadBadge(context, pushType);
                        }
                        break;
                    case 6:
                        //$FALL-THROUGH$
                    case 7:
                        //$FALL-THROUGH$
                    case 8:
                        if (isLogin && uCode.compareTo(myCode) != 0) {
                            showNotification(context, bundle);
                            updateUnreadBadge(context, pushType);
                        }
                        break;
                    default:
                        break;
                }
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // Opening a notification resets the unread count, so the next push shows its full text
            // again.
            notifyCount = 0;
            context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
                   .edit()
                   .putInt("notifyCount", 0)
                   .commit();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ComponentName cn = am.getRunningTasks(1)
                                 .get(0).topActivity;
            // The tab host is started only when another app is in the foreground; otherwise the
            // open is consumed with no navigation.
            if (!cn.getPackageName()
                   .equals(context.getPackageName())) {
                Intent intentMsg = new Intent(context, BaseTabHostActivity.class);
                intentMsg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentMsg.putExtras(bundle);
                context.startActivity(intentMsg);
            }
        }
    }

    private static void updateUnreadBadge(Context context, int pushType) {
        if (BaseTabHostActivity.meRadio != null && !BaseTabHostActivity.meRadio.isChecked()) {
            BaseTabHostActivity.meRadio.setBackgroundResource(R.drawable.notify_icon);
        }
        if (pushType > 0) {
            int msgCountFans = 0;
            int msgCountMine = 0;
            SharedPreferences sp = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
            msgCountFans = sp.getInt("msgCountFans", 0);
            msgCountMine = sp.getInt("msgCountMine", 0);
            SharedPreferences.Editor editor = sp.edit();
            // Type 5 raises the fans counter and types 6 to 8 the mine counter; any other type
            // commits both unchanged.
            switch (pushType) {
                case 5:
                    msgCountFans++;
                    editor.putInt("msgCountFans", msgCountFans);
                    break;
                case 6:
                    //$FALL-THROUGH$
                case 7:
                    //$FALL-THROUGH$
                case 8:
                    msgCountMine++;
                    editor.putInt("msgCountMine", msgCountMine);
                    break;
                default:
                    break;
            }
            editor.commit();
            String fansLog = "[processIDateMsg] - msgCountFans: " + msgCountFans;
            String mineLog = "[processIDateMsg] - msgCountMine: " + msgCountMine;
        }
    }

    // 将所有的 intent extra 数据拼接为字符串
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Notification id is stored as int and connection change as boolean; reading them with
        // getString would give null.
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    // 推送消息的通知栏提醒
    private void showNotification(Context context, Bundle bundle) {
        SharedPreferences sp = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        boolean settingNotify = sp.getBoolean("is_notify", true);
        // Defaults 0 and 23 cover the whole day when the user never set a quiet range.
        int settingNotifyStart = sp.getInt("notify_time_start", 0);
        int settingNotifyEnd = sp.getInt("notify_time_end", 23);
        boolean isInTime = DateUtils.isInHourRange(settingNotifyStart, settingNotifyEnd);
        if (settingNotify && isInTime) {
            // 消息提醒次数加1
            SharedPreferences countPrefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
            // The stored count is the source of truth, because the field starts at 0 in each
            // receiver instance.
            notifyCount = countPrefs.getInt("notifyCount", 0);
            notifyCount++;
            countPrefs.edit()
               .putInt("notifyCount", notifyCount)
               .commit();
            String contentText = "我的大学有" + notifyCount + "条新消息";
            String title = "我的大学";
            // The first unread push shows its own title and text; later ones show a summary, e.g.
            // a count of 3 gives "我的大学有3条新消息".
            if (notifyCount == 1) {
                contentText = bundle.getString(JPushInterface.EXTRA_MESSAGE);
                title = bundle.getString(JPushInterface.EXTRA_TITLE);
            }

            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Only one notification is shown at a time; the previous one is removed before the new
            // one replaces it.
            if (lastNotificationId != -1) {
                mNotificationManager.cancel(lastNotificationId);
            }

            long when = System.currentTimeMillis();
            // 创建一个Notification
            Notification notification = new Notification(R.drawable.logo_small, title, when);
            notification.defaults = Notification.DEFAULT_SOUND;// 控制声音
            notification.defaults = Notification.DEFAULT_VIBRATE;// 控制震动
            notification.flags = Notification.FLAG_AUTO_CANCEL;

            // 扩展数据 start ************************************************************************
            String NotificationId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
            String NotificationContent = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String ContentType = bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE);
            String NotificationTitle = bundle.getString(JPushInterface.EXTRA_TITLE);
            String Extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            String AppKey = bundle.getString(JPushInterface.EXTRA_APP_KEY);
            String Push_id = bundle.getString(JPushInterface.EXTRA_PUSH_ID);

            if (CommonUtils.isBlank(NotificationTitle)) {
                NotificationTitle = context.getResources()
                                           .getString(R.string.app_name);
            }
            Bundle bundleNew = new Bundle();
            bundleNew.putString(JPushInterface.EXTRA_NOTIFICATION_ID, NotificationId);
            bundleNew.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, NotificationTitle);
            bundleNew.putString(JPushInterface.EXTRA_CONTENT_TYPE, ContentType);
            bundleNew.putString(JPushInterface.EXTRA_ALERT, NotificationContent);
            bundleNew.putString(JPushInterface.EXTRA_EXTRA, Extra);
            bundleNew.putString(JPushInterface.EXTRA_APP_KEY, AppKey);
            bundleNew.putString(JPushInterface.EXTRA_PUSH_ID, Push_id);
            // 扩展数据 end    ************************************************************************

            // 点击后的跳转 使用当前的JpushReceiver的ACTION_NOTIFICATION_OPENED广播来进行处理
            Intent openIntent = new Intent(context, JpushReceiver.class);
            openIntent.setAction(JPushInterface.ACTION_NOTIFICATION_OPENED);
            openIntent.putExtras(bundleNew);

            // Request code 0 with FLAG_UPDATE_CURRENT makes all notifications share one
            // PendingIntent whose extras are replaced by the newest message.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, openIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notification = Notification.Builder.recoverBuilder(context, notification).setContentTitle(title).setContentText(contentText).setContentIntent(pendingIntent).build();
            // 通过通知管理器来发起通知。ID区分通知
            lastNotificationId = (int) (midValue + Math.random() * (midValue + 1));
            mNotificationManager.notify(lastNotificationId, notification);
        }
    }
}
