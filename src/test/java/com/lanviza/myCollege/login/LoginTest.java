package com.lanviza.myCollege.login;

import static com.lanviza.myCollege.login.Screens.click;
import static com.lanviza.myCollege.login.Screens.seeDialog;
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

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseTabHostActivity;
import com.lanviza.myCollege.activity.uInfo.SchoListActivity;
import com.lanviza.myCollege.activity.uLogin.BindPhoneActivity;
import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.activity.uLogin.LoginByThirdPartyActivity;
import com.lanviza.myCollege.activity.user.ITabActivity;
import com.lanviza.myCollege.bean.app.school.School;
import com.lanviza.myCollege.database.SchoolDao;
import com.lanviza.myCollege.database.UserInfoDao;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDKUIShell;
import cn.sharesdk.framework.TitleLayout;
import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Set once for the class in startBackend; the tests create users and read SMS codes through
     * it.
     */
    static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startForTests();
    }

    /**
     * The app's preferences file, read for isLogin and thirdPartyPlatName.
     */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static School aSchool() {
        // The first school in the local school table.
        return new SchoolDao().getAllSchools().get(0);
    }

    /** The "I" tab's not-logged-in page leads to the login screen. */
    public static LoginActivity loginFromITab() {
        ITabActivity tab = open(ITabActivity.class);
        click(tab, R.id.user_center_login_btn);
        return next(tab, LoginActivity.class);
    }

    public static void logIn(LoginActivity login, String account, String pwd) {
        type(login, R.id.activity_account_account_input, account);
        type(login, R.id.activity_account_password_input, pwd);
        click(login, R.id.activity_account_login);
    }

    public static void assertLoggedInAs(Activity screen, int userCode) {
        // The login is answered on another thread; the start of the next screen marks that it is
        // done, so the checks below come after it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertTrue(prefs().getBoolean("isLogin", false));
        assertEquals("登录成功", toastText());
        assertEquals(Integer.valueOf(userCode), new UserInfoDao().getUserInfo().getUserCode());
        // getNextStartedActivity consumes the intent that was peeked at above.
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(BaseTabHostActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void logsInByNumberAndPassword() {
        int code = server.createUser("13811110001", "pass01", "小明", "M", aSchool().getSchoCode());
        LoginActivity login = loginFromITab();
        // numberOf gives the account number the backend assigned; the next test logs in by phone
        // instead.
        logIn(login, server.numberOf(code), "pass01");
        assertLoggedInAs(login, code);
        // A successful login finishes the login screen.
        assertTrue(login.isFinishing());
        // the push key the server took (code 16) is the one kept, though JPush has sent no registration yet
        long replied = System.currentTimeMillis() + 1000;
        // One second of real time passes so the push-key request can be answered and stored before
        // it is read.
        waitFor(() -> System.currentTimeMillis() > replied);
        // The stored push key must equal the registration ID that JPush reports for this context.
        assertEquals(JPushInterface.getRegistrationID(login), new UserInfoDao().getUserInfo().getPushKey());
        // back on the "I" tab: the logged-in page with the user
        ITabActivity tab = open(ITabActivity.class);
        // The nickname shows only after a request, so the test polls for it.
        waitFor(() -> "小明".equals(((TextView) tab.findViewById(R.id.text_nickname)).getText().toString()));
        assertTrue(tab.findViewById(R.id.text_nickname).isShown());
        assertFalse(tab.findViewById(R.id.user_center_login_btn).isShown());
    }

    @Test
    public void logsInByPhoneAndTellsWrongPasswordAndEmptyFields() {
        int code = server.createUser("13811110002", "pass02", "小红", "F", aSchool().getSchoCode());
        LoginActivity login = loginFromITab();
        logIn(login, "", "pass02");
        // Each failed attempt shows its own dialog; the fields are typed again for each attempt.
        seeDialog(login.getString(R.string.dMsg_account_is_empty));
        logIn(login, "13811110002", "");
        seeDialog(login.getString(R.string.dMsg_passwd_is_empty));
        logIn(login, "13811110002", "wrong");
        seeDialog(login.getString(R.string.dMsg_passwd_is_error));
        // None of the failed attempts set isLogin.
        assertFalse(prefs().getBoolean("isLogin", false));
        logIn(login, "13811110002", "pass02");
        assertLoggedInAs(login, code);
    }

    @Test
    public void logsInWithAThirdPartyAccountThenBindsAPhone() {
        LoginActivity login = loginFromITab();
        click(login, R.id.activity_account_qq);
        // ShareSDK's authorization page: the user signs in to QZone
        ShareSDKUIShell auth = next(login, ShareSDKUIShell.class);
        // the app's MyAuthorizeAdapter restyles the page
        TitleLayout title = (TitleLayout) auth.getWindow().getDecorView().findViewWithTag("back").getParent();
        assertEquals("获取授权", title.getTvTitle().getText().toString());
        ((EditText) auth.getWindow().getDecorView().findViewWithTag("account")).setText("qq-10086");
        ((EditText) auth.getWindow().getDecorView().findViewWithTag("nickname")).setText("企鹅");
        ((CheckBox) auth.getWindow().getDecorView().findViewWithTag("male")).setChecked(true);
        // Authorization is answered asynchronously, after which the login screen starts the
        // third-party page.
        auth.getWindow().getDecorView().findViewWithTag("authorize").performClick();
        // not bound yet (code 14): the third-party page asks for the school, then logs in (code 3)
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        LoginByThirdPartyActivity third = next(login, LoginByThirdPartyActivity.class);
        click(third, R.id.activity_login_third_party_school);
        Intent pick = shadowOf(third).getNextStartedActivity();
        assertEquals(SchoListActivity.class.getName(), pick.getComponent().getClassName());
        School school = aSchool();
        // The school picker's reply is delivered with the School under the school extra.
        shadowOf(third).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("school", school));
        assertEquals(school.getSchoName(), ((TextView) third.findViewById(R.id.activity_login_third_party_school)).getText().toString());
        click(third, R.id.btn_general_right);
        // The third-party login completes asynchronously, and isLogin turns true when it does.
        waitFor(() -> prefs().getBoolean("isLogin", false));
        assertEquals("QQ", prefs().getString("thirdPartyPlatName", null));
        assertEquals("企鹅", new UserInfoDao().getUserInfo().getNickName());

        // bind a phone to the new account (codes 8 and 7)
        BindPhoneActivity bind = open(BindPhoneActivity.class);
        type(bind, R.id.activity_bind_phone_phone_input, "13811110003");
        click(bind, R.id.step1_code_btn);
        // Waits until the backend holds an SMS code for the number and the send-code button has
        // been disabled.
        waitFor(() -> server.lastSmsCode("13811110003") != null && !((TextView) bind.findViewById(R.id.step1_code_btn)).isEnabled());
        type(bind, R.id.activity_bind_phone_scode_input, server.lastSmsCode("13811110003"));
        type(bind, R.id.activity_bind_phone_pwd_input, "pass03");
        // the code binds only the number it was sent to
        type(bind, R.id.activity_bind_phone_phone_input, "13811110004");
        click(bind, R.id.activity_bind_phone_confirm_btn);
        // The code was sent to 13811110003, so confirming with 13811110004 shows 验证码有误.
        seeDialog("验证码有误");
        type(bind, R.id.activity_bind_phone_phone_input, "13811110003");
        click(bind, R.id.activity_bind_phone_confirm_btn);
        waitFor(() -> "绑定成功".equals(toastText()));
        // A successful bind ends with RESULT_OK and the stored user's phone set to the bound
        // number.
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertEquals("13811110003", new UserInfoDao().getUserInfo().getPhone());
    }
}
