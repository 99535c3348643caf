/*
 * Checks that when the same account logs in on a second device, this device is signed out and
 * shown a forced-offline notice. The test logs in through the UI and makes the backend stub
 * perform a second login with another push key. It then replays the resulting pushes as JPush
 * broadcasts through deliverPushes, while appOnTop makes LoginActivity the top task. Finally it
 * checks the cleared login state, builds the notice from its captured intent, and confirms that
 * its button records the forced-offline flag and returns to log-in.
 */
package com.lanviza.myCollege.login;

import static com.lanviza.myCollege.login.LoginTest.aSchool;
import static com.lanviza.myCollege.login.LoginTest.assertLoggedInAs;
import static com.lanviza.myCollege.login.LoginTest.logIn;
import static com.lanviza.myCollege.login.LoginTest.loginFromITab;
import static com.lanviza.myCollege.login.LoginTest.prefs;
import static com.lanviza.myCollege.login.Screens.click;
import static com.lanviza.myCollege.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.uLogin.ForcedOfflineDialog;
import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.database.UserInfoDao;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    /**
     * Shared by every test in the class and set once by startBackend before the first test runs.
     */
    static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startForTests();
    }

    /** Hands the app the pushes the backend made for this device, as JPush does. */
    public static void deliverPushes(Context app) {
        // Fetches the push payloads the backend holds for this app's JPush registration ID; each
        // one becomes a single broadcast with a fixed title and message, carrying the JSON payload
        // in EXTRA_EXTRA.
        List<String> pushes = BackendServer.startForTests().pushesTo(JPushInterface.getRegistrationID(app));
        for (String json : pushes) {
            Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
            push.putExtra(JPushInterface.EXTRA_TITLE, "我的大学");
            push.putExtra(JPushInterface.EXTRA_MESSAGE, "新消息");
            push.putExtra(JPushInterface.EXTRA_EXTRA, json);
            app.sendBroadcast(push);
        }
        // The condition is already true, so this is one pass through waitFor, giving the
        // broadcasts their turn before the caller's assertions.
        waitFor(() -> true);
    }

    public static void appOnTop(Application app) {
        // Installs a single running task whose top activity is LoginActivity in the shadow
        // ActivityManager, so any code that reads the running tasks sees this app in front.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, LoginActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
    }

    @Test
    public void anotherLoginSendsThisDeviceOffline() {
        Application app = RuntimeEnvironment.getApplication();
        int code = server.createUser("13855550001", "pass", "两台手机", "M", aSchool().getSchoCode());
        LoginActivity login = loginFromITab();
        logIn(login, "13855550001", "pass");
        assertLoggedInAs(login, code);

        // the same account logs in on another phone
        server.call(1, "{\"code\":1,\"phone\":\"13855550001\",\"pwd\":\"pass\",\"pushKey\":\"another-phone\"}");
        appOnTop(app);
        deliverPushes(app);
        // The default is true, so a missing key fails the check as surely as a stored true does;
        // only an explicit false passes.
        assertFalse(prefs().getBoolean("isLogin", true));
        assertNull(new UserInfoDao().getUserInfo());

        // The notice arrives as a started activity, so it is taken from the application's queue of
        // started intents and then built with that same intent.
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(ForcedOfflineDialog.class.getName(), shown.getComponent().getClassName());
        ForcedOfflineDialog dialog = Robolectric.buildActivity(ForcedOfflineDialog.class, shown).setup().get();
        String message = ((TextView) dialog.findViewById(R.id.activity_dialog_message_tv)).getText().toString();
        assertTrue(message, message.startsWith("您的大学账号已于") && message.contains("在其他地方登录"));
        click(dialog, R.id.activity_dialog_action_btn);
        // The default is false, so this passes only if the button stored an explicit true.
        assertTrue(prefs().getBoolean("isForcedOffLine", false));
        assertEquals(LoginActivity.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dialog.isFinishing());
    }
}
