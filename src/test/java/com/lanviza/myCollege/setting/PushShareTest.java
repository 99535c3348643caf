/*
 * Covers push messages and sharing. A follow made through the server becomes a push, then a
 * notification, then an opened tab host. Sharing from settings reports success or cancel in a
 * toast. A WeChat entry screen shows the text it was sent. The server starts once for the class,
 * and helpers from the login and setting tests handle log-in, clicks, toasts and waiting.
 */
package com.lanviza.myCollege.setting;

import static com.lanviza.myCollege.login.LoginTest.aSchool;
import static com.lanviza.myCollege.login.LoginTest.prefs;
import static com.lanviza.myCollege.login.OfflineTest.deliverPushes;
import static com.lanviza.myCollege.login.Screens.click;
import static com.lanviza.myCollege.login.Screens.toastText;
import static com.lanviza.myCollege.login.Screens.waitFor;
import static com.lanviza.myCollege.setting.SettingTest.loggedIn;
import static com.lanviza.myCollege.setting.SettingTest.settingsFromITab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseTabHostActivity;
import com.lanviza.myCollege.activity.setting.SettingActivity;
import com.lanviza.myCollege.share.WXEntryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.List;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PushShareTest {

    static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        // Started once in BeforeClass, so all three tests share one server.
        server = BackendServer.startForTests();
    }

    @Test
    public void aPushedMessageBecomesANotificationThatOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        int me = loggedIn("13877770001");
        int fan = server.createUser("13877770002", "pass", "新粉丝", "F", aSchool().getSchoCode());
        // another user follows me (code 20): the server pushes a new-fan message (type 5)
        server.call(20, "{\"code\":20,\"userCode\":" + fan + ",\"folwCode\":" + me + "}");
        // The push is only handled once deliverPushes passes it to the app; the notification
        // checks follow from that.
        deliverPushes(app);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("我的大学", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("新消息", shadowOf(shown.get(0)).getContentText().toString());
        // The new-fan counter kept in preferences goes up by one for this push.
        assertEquals(1, prefs().getInt("msgCountFans", 0));

        // opening it while another app is on top brings up the tab host
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName("other.app", "other.app.Main");
        // A task list whose top activity belongs to another package puts the app behind another
        // app when the notification is opened.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        Intent opened = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        // The notification's content intent is a broadcast, so sending its saved intent plays a
        // tap on the notification.
        app.sendBroadcast(opened);
        waitFor(() -> true);
        assertEquals(BaseTabHostActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The default -1 makes a missing notifyCount key fail, so this passes only when the count
        // was reset to 0.
        assertEquals(0, prefs().getInt("notifyCount", -1));
    }

    @Test
    public void sharesTheAppToAPlatformPickedFromTheList() {
        SettingActivity settings = settingsFromITab();
        click(settings, R.id.txt_reccomend);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // The share menu lists three platforms, with SinaWeibo first.
        assertEquals(3, menu.getListView().getCount());
        assertEquals("SinaWeibo", menu.getListView().getItemAtPosition(0));
        shadowOf(menu).clickOnItem(0);
        waitFor(() -> "分享成功".equals(toastText()));

        click(settings, R.id.txt_reccomend);
        // Cancelling the menu instead of picking a platform gives the cancel toast.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        waitFor(() -> "分享取消".equals(toastText()));
    }

    @Test
    public void weChatShowsTheAppMessageItCarries() {
        Intent fromWeChat = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        // The command type and extInfo extras are set as WeChat would send them, so the entry
        // screen reads its message from them.
        fromWeChat.putExtra("_wxapi_command_type", 4);
        fromWeChat.putExtra("_wxappextendobject_extInfo", "来自微信的邀请");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup().get();
        assertEquals("来自微信的邀请", toastText());
        // After showing the toast, the entry screen finishes itself.
        assertTrue(entry.isFinishing());
    }
}
