/*
 * Drives sign-up end to end: phone and SMS code, password along with the privacy rules page,
 * personal details and school, and the recommended-user list with its batch follow. A user at the
 * same school is created first, so the recommended list can be checked for that user. A final
 * backend query confirms the batch follow reached the server. The second test checks that a phone
 * already holding an account is refused a code. Each screen is fetched from the one before with
 * next, so the steps must run in the order the screens start each other.
 */
package com.lanviza.myCollege.login;

import static com.lanviza.myCollege.login.LoginTest.aSchool;
import static com.lanviza.myCollege.login.LoginTest.loginFromITab;
import static com.lanviza.myCollege.login.LoginTest.prefs;
import static com.lanviza.myCollege.login.Screens.click;
import static com.lanviza.myCollege.login.Screens.seeDialog;
import static com.lanviza.myCollege.login.Screens.dialogButton;
import static com.lanviza.myCollege.login.Screens.dialogText;
import static com.lanviza.myCollege.login.Screens.next;
import static com.lanviza.myCollege.login.Screens.toastText;
import static com.lanviza.myCollege.login.Screens.type;
import static com.lanviza.myCollege.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseTabHostActivity;
import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.activity.uRegister.PerfectInfoActivity;
import com.lanviza.myCollege.activity.uRegister.PrivacyRulesActivity;
import com.lanviza.myCollege.activity.uRegister.RecommendActivity;
import com.lanviza.myCollege.activity.uRegister.StepFirstActivity;
import com.lanviza.myCollege.activity.uRegister.StepSecondActivty;
import com.lanviza.myCollege.bean.app.school.School;
import com.lanviza.myCollege.database.UserInfoDao;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startForTests();
    }

    @Test
    public void registersInFourStepsAndFollowsTheRecommendedUsers() {
        School school = aSchool();
        int classmate = server.createUser("13822220001", "pass", "同班同学", "F", school.getSchoCode());
        LoginActivity login = loginFromITab();
        click(login, R.id.activity_account_register);

        // step one: phone and SMS code (code 8)
        StepFirstActivity first = next(login, StepFirstActivity.class);
        type(first, R.id.step1_phone_edit, "13822220002");
        click(first, R.id.step1_code_btn);
        waitFor(() -> "验证码短信发送成功，请注意查收".equals(toastText()));
        // Types a code that is sure to be wrong: if the real code is 000000 it types 111111,
        // otherwise 000000, so the checksum error dialog always appears.
        type(first, R.id.step1_code_et, "000000".equals(server.lastSmsCode("13822220002")) ? "111111" : "000000");
        click(first, R.id.act_forget_submit);
        seeDialog(first.getString(R.string.dMsg_checksum_is_error));
        // The real code from the backend is now typed over the wrong one and submitted.
        type(first, R.id.step1_code_et, server.lastSmsCode("13822220002"));
        click(first, R.id.act_forget_submit);

        // step two: password, and the privacy rules
        StepSecondActivty second = next(first, StepSecondActivty.class);
        click(second, R.id.step2_privacy_text);
        PrivacyRulesActivity rules = next(second, PrivacyRulesActivity.class);
        WebView web = (WebView) rules.findViewById(R.id.rules_web_view);
        // The rules page must load the page bundled in the app's assets.
        assertEquals("file:///android_asset/rules/index.html", shadowOf(web).getLastLoadedUrl());
        // the loading cover goes once the page has loaded
        View cover = rules.findViewById(R.id.rules_load_view);
        assertEquals(View.VISIBLE, cover.getVisibility());
        // The shadow WebView does not finish pages by itself, so the page-finished callback is
        // invoked by hand on the client the activity installed; the cover must be visible before
        // and gone after.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, cover.getVisibility());
        type(second, R.id.step2_pwd_edit, "newpass");
        type(second, R.id.step2_confirm_pwd_edit, "newpass");
        click(second, R.id.step2_next_btn);

        // perfect info: nickname, gender, school; then register (code 6)
        PerfectInfoActivity info = next(second, PerfectInfoActivity.class);
        type(info, R.id.perfectinfo_nickname_edit, "新同学");
        ((RadioButton) info.findViewById(R.id.perfectinfo_gender_male)).setChecked(true);
        click(info, R.id.perfectinfo_school_text);
        // The school picker is never shown; its intent is taken from the queue and answered with
        // RESULT_OK and a School under the key school.
        Intent pick = shadowOf(info).getNextStartedActivity();
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("school", school));
        click(info, R.id.common_submit_btn);
        // the right button confirms
        seeDialog("确认提交后，性别信息将不能修改");
        // The success toast is awaited first, then the test checks that the login flag and the
        // stored nickname were written locally.
        waitFor(() -> "注册成功".equals(toastText()));
        assertTrue(prefs().getBoolean("isLogin", false));
        assertEquals("新同学", new UserInfoDao().getUserInfo().getNickName());

        // recommended users, all selected; batch follow (code 45)
        RecommendActivity recommend = next(info, RecommendActivity.class);
        ListView list = (ListView) recommend.findViewById(R.id.recmd_my_list);
        boolean shown = false;
        // Renders every adapter row, not only the visible ones, and ORs the matches, so the user
        // may sit at any position; the expected name carries two trailing spaces and must match
        // exactly.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown |= "同班同学  ".equals(((TextView) list.getAdapter().getView(i, null, list)
                    .findViewById(R.id.recommend_item_name)).getText().toString());
        }
        assertTrue(shown);
        click(recommend, R.id.recmd_follow_btn);
        waitFor(() -> "批量关注成功".equals(toastText()));
        assertEquals(BaseTabHostActivity.class.getName(),
                shadowOf(recommend).getNextStartedActivity().getComponent().getClassName());
        int me = new UserInfoDao().getUserInfo().getUserCode();
        // Backend call 18 returns this user's follow list as JSON; the trailing comma stops a code
        // such as 12 from matching inside 123.
        assertTrue(server.call(18, "{\"userCode\":" + me + "}").contains("\"folwCode\":" + classmate + ","));
    }

    @Test
    public void aRegisteredPhoneGetsNoCode() {
        server.createUser("13822220003", "pass", "老用户", "M", aSchool().getSchoCode());
        StepFirstActivity first = Screens.open(StepFirstActivity.class);
        type(first, R.id.step1_phone_edit, "13822220003");
        click(first, R.id.step1_code_btn);
        seeDialog(first.getString(R.string.dMsg_phone_has_register));
        // The send button must remain enabled, since a refused phone starts no countdown.
        assertTrue(((TextView) first.findViewById(R.id.step1_code_btn)).isEnabled());
    }
}
