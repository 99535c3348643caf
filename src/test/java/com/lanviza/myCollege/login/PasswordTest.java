/*
 * Drives the three password paths through the UI against the backend stub: forgot-then-reset, a
 * reset refused for an unknown phone, and a change of a known password from settings. Each test
 * creates its own user under a distinct phone number, so tests sharing the class-wide server do
 * not see each other's accounts. seeDialog waits for a message in the app's general dialog and
 * closes it before the test goes on. A rejected input is therefore corrected in place on the same
 * screen and resubmitted.
 */
package com.lanviza.myCollege.login;

import static com.lanviza.myCollege.login.LoginTest.aSchool;
import static com.lanviza.myCollege.login.LoginTest.assertLoggedInAs;
import static com.lanviza.myCollege.login.LoginTest.logIn;
import static com.lanviza.myCollege.login.LoginTest.loginFromITab;
import static com.lanviza.myCollege.login.Screens.click;
import static com.lanviza.myCollege.login.Screens.seeDialog;
import static com.lanviza.myCollege.login.Screens.dialogButton;
import static com.lanviza.myCollege.login.Screens.dialogText;
import static com.lanviza.myCollege.login.Screens.next;
import static com.lanviza.myCollege.login.Screens.open;
import static com.lanviza.myCollege.login.Screens.type;
import static com.lanviza.myCollege.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.setting.SettingActivity;
import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.activity.uLogin.PwdForgotActivity;
import com.lanviza.myCollege.activity.uLogin.PwdModifyActivity;
import com.lanviza.myCollege.activity.uLogin.PwdResetActivity;

import com.lanviza.myCollege.setting.SettingTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startForTests();
    }

    @Test
    public void forgetsAndResetsThePasswordThenLogsInWithIt() {
        int code = server.createUser("13833330001", "oldpass", "忘记了", "M", aSchool().getSchoCode());
        LoginActivity login = loginFromITab();
        click(login, R.id.activity_account_forget_pwd);
        PwdForgotActivity forgot = next(login, PwdForgotActivity.class);
        type(forgot, R.id.act_forget_password_phone, "13833330001");
        click(forgot, R.id.step1_code_btn);
        // Waiting on both conditions means the backend has issued a code and the send button has
        // been disabled, so the code read next is the one just sent.
        waitFor(() -> server.lastSmsCode("13833330001") != null && !forgot.findViewById(R.id.step1_code_btn).isEnabled());
        type(forgot, R.id.act_forget_password_verification_code, server.lastSmsCode("13833330001"));
        click(forgot, R.id.act_forget_submit);

        PwdResetActivity reset = next(forgot, PwdResetActivity.class);
        type(reset, R.id.activity_changepwd_newpwd, "newpass");
        // A confirmation that differs from the new password must be refused before any reset
        // happens; only the confirm field is then retyped.
        type(reset, R.id.activity_changepwd_confirmpwd, "other");
        click(reset, R.id.act_forget_submit);
        seeDialog(reset.getString(R.string.dMsg_repeat_pwd_error));
        type(reset, R.id.activity_changepwd_confirmpwd, "newpass");
        click(reset, R.id.act_forget_submit);
        seeDialog(reset.getString(R.string.dMsg_reset_pwd_success));
        // After the success dialog is closed, the reset screen must finish on its own.
        assertTrue(reset.isFinishing());

        LoginActivity again = open(LoginActivity.class);
        // A fresh log-in screen must come up pre-filled with the phone whose password was just
        // reset.
        assertEquals("13833330001", ((android.widget.TextView) again.findViewById(R.id.activity_account_account_input)).getText().toString());
        logIn(again, "13833330001", "newpass");
        assertLoggedInAs(again, code);
    }

    @Test
    public void aPhoneWithNoAccountCannotResetAPassword() {
        // Opened directly rather than through log-in; 13833339999 is never created, so asking for
        // a code must end at the not-registered dialog.
        PwdForgotActivity forgot = open(PwdForgotActivity.class);
        type(forgot, R.id.act_forget_password_phone, "13833339999");
        click(forgot, R.id.step1_code_btn);
        seeDialog(forgot.getString(R.string.dMsg_phone_not_register));
    }

    @Test
    public void modifiesThePasswordThenLogsInWithIt() {
        int code = server.createUser("13833330002", "oldpass", "改密码", "F", aSchool().getSchoCode());
        LoginActivity login = loginFromITab();
        logIn(login, "13833330002", "oldpass");
        assertLoggedInAs(login, code);

        SettingActivity settings = SettingTest.settingsFromITab();
        click(settings, R.id.txt_modifypwd);
        PwdModifyActivity modify = next(settings, PwdModifyActivity.class);
        // A wrong old password with a valid new pair must be rejected with the backend's message.
        type(modify, R.id.activity_changepwd_oldpwd, "notmine");
        type(modify, R.id.activity_changepwd_newpwd, "newpass2");
        type(modify, R.id.activity_changepwd_confirmpwd, "newpass2");
        click(modify, R.id.act_forget_submit);
        seeDialog("对不起，原密码有误，请您检查后再次输入");
        // Only the old password is retyped; the new and confirm fields still hold newpass2 from
        // the first attempt.
        type(modify, R.id.activity_changepwd_oldpwd, "oldpass");
        click(modify, R.id.act_forget_submit);
        seeDialog("密码修改成功");

        LoginActivity again = open(LoginActivity.class);
        // The old password must fail after the change, which shows the backend stored the new one.
        logIn(again, "13833330002", "oldpass");
        seeDialog(again.getString(R.string.dMsg_passwd_is_error));
        logIn(again, "13833330002", "newpass2");
        assertLoggedInAs(again, code);
    }
}
