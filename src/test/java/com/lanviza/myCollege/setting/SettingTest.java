package com.lanviza.myCollege.setting;

import static com.lanviza.myCollege.login.LoginTest.aSchool;
import static com.lanviza.myCollege.login.LoginTest.assertLoggedInAs;
import static com.lanviza.myCollege.login.LoginTest.logIn;
import static com.lanviza.myCollege.login.LoginTest.loginFromITab;
import static com.lanviza.myCollege.login.LoginTest.prefs;
import static com.lanviza.myCollege.login.Screens.click;
import static com.lanviza.myCollege.login.Screens.seeDialog;
import static com.lanviza.myCollege.login.Screens.dialogButton;
import static com.lanviza.myCollege.login.Screens.dialogText;
import static com.lanviza.myCollege.login.Screens.next;
import static com.lanviza.myCollege.login.Screens.open;
import static com.lanviza.myCollege.login.Screens.toastText;
import static com.lanviza.myCollege.login.Screens.type;
import static com.lanviza.myCollege.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.setting.AboutUsActivity;
import com.lanviza.myCollege.activity.setting.FeedbackActivity;
import com.lanviza.myCollege.activity.setting.SettingActivity;
import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.activity.user.ITabActivity;
import com.lanviza.myCollege.database.UserInfoDao;
import com.lanviza.myCollege.push.PushKeyManager;
import com.lanviza.myCollege.util.AppUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import cn.jpush.android.api.JPushInterface;
import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Set by startBackend before any test runs; tests make backend calls and read the pushes it
     * recorded through it.
     */
    static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startForTests();
    }

    /** The "I" tab's setting button opens the settings. */
    public static SettingActivity settingsFromITab() {
        // The "I" tab is built on its own rather than through the tab host; next fails unless the
        // click started SettingActivity.
        ITabActivity tab = open(ITabActivity.class);
        click(tab, R.id.user_info_center_setting_btn);
        return next(tab, SettingActivity.class);
    }

    static int loggedIn(String phone) {
        // Makes the user with password "pass", then logs in through the real login screen and
        // checks that the session belongs to the returned code.
        int code = BackendServer.startForTests().createUser(phone, "pass", "设置者", "M", aSchool().getSchoCode());
        LoginActivity login = loginFromITab();
        logIn(login, phone, "pass");
        assertLoggedInAs(login, code);
        return code;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A finger's tap on a view. */
    static void tap(View v) {
        // Goes through dispatchTouchEvent rather than performClick, so a view that reacts to touch
        // events itself still sees a whole down-and-up gesture at (1, 1).
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void thePushSwitchTurnsRemindersAndTheirHoursOff() {
        SettingActivity settings = settingsFromITab();
        assertEquals("00:00-23:00", text(settings, R.id.txt_notifytime));
        // the hours of reminders, picked on two wheels
        click(settings, R.id.layout_notifytime);
        // The click opens the hour picker as a popup window, so its wheels are found in the latest
        // popup's content.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((NumberPicker) picker.findViewById(R.id.picker_left_wheel)).setValue(8);
        ((NumberPicker) picker.findViewById(R.id.picker_right_wheel)).setValue(22);
        picker.findViewById(R.id.picker_confirm).performClick();
        // Left wheel 8 and right wheel 22 are shown as "08:00-22:00", and the end hour is kept as
        // 22.
        assertEquals("08:00-22:00", text(settings, R.id.txt_notifytime));
        assertEquals(22, prefs().getInt("notify_time_end", 0));
        tap(settings.findViewById(R.id.sbt_push));
        // Each default passed to getBoolean is the opposite of the expected value, so a missing
        // key fails the assertion.
        assertFalse(prefs().getBoolean("is_notify", true));
        assertFalse(settings.findViewById(R.id.layout_notifytime).isEnabled());
        // A second tap turns push back on and makes the hours row usable again.
        tap(settings.findViewById(R.id.sbt_push));
        assertTrue(prefs().getBoolean("is_notify", false));
        assertTrue(settings.findViewById(R.id.layout_notifytime).isEnabled());
    }

    @Test
    public void aNewPushKeyFromJPushIsSentToTheServer() throws Exception {
        // a new process: PushKeyManager keeps the context it was first given
        Field instance = PushKeyManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        loggedIn("13866660001");
        Intent registration = new Intent(JPushInterface.ACTION_REGISTRATION_ID);
        registration.putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "renewed-key");
        // The registration broadcast carries the new key; waitFor polls until the stored user has
        // it.
        RuntimeEnvironment.getApplication().sendBroadcast(registration);
        waitFor(() -> "renewed-key".equals(new UserInfoDao().getUserInfo().getPushKey()));
        // the server now pushes to the new key: a login elsewhere reaches it
        server.call(1, "{\"code\":1,\"phone\":\"13866660001\",\"pwd\":\"pass\",\"pushKey\":\"elsewhere\"}");
        // Exactly one push went to the renewed key.
        assertEquals(1, server.pushesTo("renewed-key").size());
    }

    @Test
    public void clearsTheCache() throws Exception {
        File data = new File(AppUtil.getDataDirPath(), "cached.bin");
        data.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(data);
        // 300 * 1024 = 307200 bytes, about 0.29 MB, which the screen rounds to "0.3MB"; the four
        // trailing spaces are part of the expected text.
        out.write(new byte[300 * 1024]);
        out.close();
        SettingActivity settings = settingsFromITab();
        assertEquals("已使用0.3MB    ", text(settings, R.id.txt_cachesize));
        click(settings, R.id.layout_cleancache);
        waitFor(() -> "您确认要清除缓存吗？".equals(dialogText()));
        // Confirms with the button whose label is the dBtn_define string.
        dialogButton(settings.getString(R.string.dBtn_define));
        assertEquals("清理成功", toastText());
        assertEquals("已使用0.0MB    ", text(settings, R.id.txt_cachesize));
        assertFalse(data.exists());
    }

    @Test
    public void sendsFeedback() {
        SettingActivity settings = settingsFromITab();
        click(settings, R.id.txt_feedback);
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        click(feedback, R.id.btn_submit);
        // With both fields empty the failure toast is already shown when the click returns, so no
        // wait is needed here.
        assertEquals("意见反馈失败", toastText());
        type(feedback, R.id.edit_feedcontent, "希望增加夜间模式");
        type(feedback, R.id.edit_contacts, "qq 10000");
        click(feedback, R.id.btn_submit);
        // Once the fields are filled, the request is answered on another thread, so the test waits
        // for the success toast before checking that the screen finishes.
        waitFor(() -> "意见反馈成功".equals(toastText()));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void showsAboutUsWithTheVersion() {
        SettingActivity settings = settingsFromITab();
        click(settings, R.id.txt_aboutus);
        AboutUsActivity about = next(settings, AboutUsActivity.class);
        // The version text is "V1.0" followed by the about_for_android string.
        assertEquals("V1.0" + about.getString(R.string.about_for_android), text(about, R.id.txt_version));
    }

    @Test
    public void logsOut() {
        // Logging in first makes the settings show the logout button.
        loggedIn("13866660002");
        SettingActivity settings = settingsFromITab();
        assertEquals("退出登录", text(settings, R.id.btn_logout));
        click(settings, R.id.btn_logout);
        waitFor(() -> "您确认要退出当前账号吗？".equals(dialogText()));
        dialogButton(settings.getString(R.string.dBtn_define));
        // Defaults to true, so the wait ends only once the flag is actually stored as false.
        waitFor(() -> !prefs().getBoolean("isLogin", true));
        // Logging out keeps the phone as the last login account.
        assertEquals("13866660002", prefs().getString("lastLoginAccount", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
