/*
 * Checks input and error rules shared by log-in, registration and phone binding: the password
 * filter, the mobile-number check, the SMS resend countdown and the dialogs tied to backend error
 * codes. Each test opens its screens directly and uses its own phone numbers, so accounts created
 * on the shared server do not clash.
 */
package com.lanviza.myCollege.login;

import static com.lanviza.myCollege.login.LoginTest.aSchool;
import static com.lanviza.myCollege.login.Screens.click;
import static com.lanviza.myCollege.login.Screens.seeDialog;
import static com.lanviza.myCollege.login.Screens.dialogText;
import static com.lanviza.myCollege.login.Screens.open;
import static com.lanviza.myCollege.login.Screens.toastText;
import static com.lanviza.myCollege.login.Screens.type;
import static com.lanviza.myCollege.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.uLogin.BindPhoneActivity;
import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.activity.uRegister.StepFirstActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

/** The rules the log-in and registration jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startForTests();
    }

    @Test
    public void passwordsTakeNoChineseCharacters() {
        LoginActivity login = open(LoginActivity.class);
        EditText pwd = (EditText) login.findViewById(R.id.activity_account_password_input);
        // Text containing a Chinese character must leave the field empty and raise a toast, while
        // letters, digits and punctuation pass unchanged.
        pwd.setText("abc密码");
        assertEquals("", pwd.getText().toString());
        assertEquals("密码不能输入汉字哦~", toastText());
        pwd.setText("abc123!");
        assertEquals("abc123!", pwd.getText().toString());
    }

    @Test
    public void elevenDigitsThatAreNoMobileNumberAreRefused() {
        LoginActivity login = open(LoginActivity.class);
        // Eleven digits that form no mobile number are refused at log-in, and ten digits are
        // refused on the registration screen.
        type(login, R.id.activity_account_account_input, "12345678901");
        type(login, R.id.activity_account_password_input, "pass");
        click(login, R.id.activity_account_login);
        seeDialog(login.getString(R.string.dMsg_account_is_error));

        StepFirstActivity first = open(StepFirstActivity.class);
        type(first, R.id.step1_phone_edit, "1381234567");
        click(first, R.id.step1_code_btn);
        seeDialog(first.getString(R.string.dMsg_phone_number_is_error));
    }

    @Test
    public void theSmsButtonCountsDownOnceTheCodeIsSent() throws Exception {
        StepFirstActivity first = open(StepFirstActivity.class);
        Button send = (Button) first.findViewById(R.id.step1_code_btn);
        type(first, R.id.step1_phone_edit, "13844440001");
        click(first, R.id.step1_code_btn);
        // The countdown text is the seconds left followed by a fixed suffix; stripping the suffix
        // leaves the number to compare.
        waitFor(() -> send.getText().toString().endsWith("秒后再次获取"));
        assertFalse(send.isEnabled());
        String before = send.getText().toString();
        // The real sleep, followed by running what is due on the main looper, lets the countdown
        // tick. For example, if before read 59, a reading of 58 passes, while 59 (no tick) or 54
        // (too low) fails.
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        int left = Integer.parseInt(send.getText().toString().replace("秒后再次获取", ""));
        assertTrue(left < Integer.parseInt(before.replace("秒后再次获取", "")) && left >= 55);
        // leaving the page stops the countdown and frees the button
        first.finish();
        assertTrue(send.isEnabled());
        assertEquals("稍后再次获取", send.getText().toString());
    }

    @Test
    public void eachCallbackTellsItsErrorCodesApart() {
        // The registered phone is needed only for the bind-phone case; the log-in case uses
        // 13844449999, which has no account.
        server.createUser("13844440002", "pass", "已注册", "M", aSchool().getSchoCode());
        // login: 301 no such account (302, a wrong password, is in LoginTest)
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.activity_account_account_input, "13844449999");
        type(login, R.id.activity_account_password_input, "pass");
        click(login, R.id.activity_account_login);
        seeDialog(login.getString(R.string.dMsg_account_is_error));
        // bind phone: 303 the phone belongs to another account
        BindPhoneActivity bind = open(BindPhoneActivity.class);
        type(bind, R.id.activity_bind_phone_phone_input, "13844440002");
        click(bind, R.id.step1_code_btn);
        seeDialog(bind.getString(R.string.dMsg_phone_has_register));
        // A refused bind must leave the send button usable.
        assertTrue(bind.findViewById(R.id.step1_code_btn).isEnabled());
    }
}
