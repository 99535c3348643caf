/*
 * Checks the iDate rules through the app's screens: the release screen's time checks, the labels a
 * list row and a detail page derive from a meet-up's codes, and who may register, confirm or see
 * the confirm status. Each test makes its own users and meet-ups directly in the backend through
 * the App and IDateTest helpers. It logs in by writing the user and the isLogin flag that the
 * screens read, then drives the tab, detail, release and management screens. Every meet-up lies
 * thousands of days ahead, so the one-hour-from-now rule never gets in the way of the checks under
 * test.
 */
package com.lanviza.myCollege.idate;

import static com.lanviza.myCollege.idate.App.back;
import static com.lanviza.myCollege.idate.App.call;
import static com.lanviza.myCollege.idate.App.click;
import static com.lanviza.myCollege.idate.App.dialogButton;
import static com.lanviza.myCollege.idate.App.logIn;
import static com.lanviza.myCollege.idate.App.next;
import static com.lanviza.myCollege.idate.App.row;
import static com.lanviza.myCollege.idate.App.text;
import static com.lanviza.myCollege.idate.App.toast;
import static com.lanviza.myCollege.idate.App.type;
import static com.lanviza.myCollege.idate.App.user;
import static com.lanviza.myCollege.idate.App.waitFor;
import static com.lanviza.myCollege.idate.IDateTest.at;
import static com.lanviza.myCollege.idate.IDateTest.date;
import static com.lanviza.myCollege.idate.IDateTest.detail;
import static com.lanviza.myCollege.idate.IDateTest.indexOf;
import static com.lanviza.myCollege.idate.IDateTest.list;
import static com.lanviza.myCollege.idate.IDateTest.pick;
import static com.lanviza.myCollege.idate.IDateTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.iDate.IDateDetailActivity;
import com.lanviza.myCollege.activity.iDate.IDateManagementActivity;
import com.lanviza.myCollege.activity.iDate.IDateReleaseActivity;
import com.lanviza.myCollege.activity.iDate.IDateTabActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the iDate jobs rest on: the date check, the texts a meet-up shows, who may register and confirm. */
@RunWith(RobolectricTestRunner.class)
public class IDateRulesTest {

    /**
     * Brings the backend up once before any test in the class, so the user and meet-up helpers
     * have a server to call.
     */
    @BeforeClass
    public static void startBackend() {
        App.server();
    }

    /**
     * Reads a text view inside a bound list row, which is not an activity, so App.text does not
     * apply.
     */
    static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Walks the release checks in order: an empty form, a date with no time, a time less than an
     * hour from now, a time within the hour of the user's meet-up at day 5000, 12:00, and finally
     * one that passes.
     */
    @Test
    public void theDateCheckWantsAnHourFromNowAndFromTheUsersOtherMeetUps() {
        int u = user("校验甲", "M");
        // This meet-up at day 5000, 12:00 is the one the later picks are measured against.
        date(u, "校验已有", at(5000, 12, 0), "A");
        logIn(u);
        IDateTabActivity tab = tab();
        click(tab, R.id.btn_general_right);
        IDateReleaseActivity release = next(tab, IDateReleaseActivity.class);

        // With nothing filled in, the submit is refused before any time check runs.
        click(release, R.id.idateSubmitButton);
        assertEquals("所填信息不全，请检查！", toast());
        // A date without a time is not yet a time.
        type(release, R.id.idateTitleEdit, "只选了日期");
        // Confirms the date picker at its default date and never opens the time picker, so the
        // form still counts as incomplete.
        click(release, R.id.dateText);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Counting toasts proves the submit showed a new toast, since its text matches the one
        // already on record.
        int shown = ShadowToast.shownToastCount();
        click(release, R.id.idateSubmitButton);
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("所填信息不全，请检查！", toast());
        // Today at 00:00 is never an hour ahead of now, so the check refuses it as soon as the
        // time is picked.
        pick(release, 0, 0, 0);
        assertEquals("所选时间必须是当前时间1小时以后！", toast());
        // Submitting repeats the same refusal, so the time rule is checked on submit as well as on
        // picking.
        shown = ShadowToast.shownToastCount();
        click(release, R.id.idateSubmitButton);
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("所选时间必须是当前时间1小时以后！", toast());

        // 12:58 is 58 minutes after the existing 12:00 meet-up and is refused; waitProgress lets
        // the check's request finish before the toast is read.
        pick(release, 5000, 12, 58);
        App.waitProgress();
        assertEquals("所选时间与已发布的约饭时间间隔必须大于1小时", toast());
        // 12:59 is accepted, so the boundary this check holds lies between those two minutes; the
        // submit then finishes the screen.
        pick(release, 5000, 12, 59);
        App.waitProgress();
        type(release, R.id.idateTitleEdit, "相隔59分钟");
        click(release, R.id.idateSubmitButton);
        waitFor(release::isFinishing);
        assertEquals("发布成功", toast());
    }

    /**
     * Releases through code 61 by hand so that type T, address U and gender F can be set; date()
     * fixes type A and address S. A male viewer then reads the labels.
     */
    @Test
    public void aMeetUpShowsItsTypePlaceAndWhoMayCome() {
        int u = user("文字乙", "M");
        call(61, "{\"code\":61,\"iDateInfo\":{\"userCode\":" + u + ",\"title\":\"文字约饭\",\"time\":\"" + at(6000, 12, 0)
                + "\",\"type\":\"T\",\"gender\":\"F\",\"addrCode\":\"U\",\"canMore\":\"Y\",\"desc\":\"食堂二楼\"}}");
        logIn(user("男生丙", "M"));
        IDateTabActivity tab = tab();
        // Each one-letter code in the request becomes the label asserted here; the gender text and
        // the canMore text share one view, separated by spaces.
        View row = row(list(tab), indexOf(list(tab), "文字约饭"));
        assertEquals("我请客", rowText(row, R.id.idate_item_type));
        assertEquals("校内", rowText(row, R.id.common_idate_info_addr));
        assertEquals("女生   允许携带一到两人同行", rowText(row, R.id.common_idate_info_gender));
        assertEquals("0人报名", rowText(row, R.id.common_idate_info_regNum));

        // Opening the detail counts as the first view; the status row stays hidden because nobody
        // has been confirmed.
        IDateDetailActivity detail = detail(tab, "文字约饭");
        assertEquals("1人看过", text(detail, R.id.type_text_12));
        assertEquals("女生", text(detail, R.id.age_text_12));
        assertEquals(View.GONE, detail.findViewById(R.id.status_table_row_12).getVisibility());
        // For a male viewer, joining is refused at once with a toast, with no confirm dialog
        // pressed.
        click(detail, R.id.join_button_12);
        assertEquals("只有女性可以报名", toast());
    }

    /**
     * Two women register through code 68, then each role is checked. An applicant sees cancel but
     * not the management button, and the owner confirms one applicant. The confirmed applicant
     * sees the status row, and a logged-out visitor is told registration has ended.
     */
    @Test
    public void onlyTheCreatorConfirmsAndOnlyOnce() {
        int owner = user("创建丁", "M");
        int id = date(owner, "确认约饭", at(6100, 12, 0), "A");
        int a = user("报名戊", "F");
        int b = user("报名己", "F");
        call(68, "{\"code\":68,\"iDateId\":" + id + ",\"userCode\":" + a + "}");
        call(68, "{\"code\":68,\"iDateId\":" + id + ",\"userCode\":" + b + "}");

        logIn(a);
        IDateDetailActivity asApplicant = detail(tab(), "确认约饭");
        assertEquals(View.GONE, asApplicant.findViewById(R.id.eval_button_12).getVisibility());
        assertEquals(View.VISIBLE, asApplicant.findViewById(R.id.cancel_button_12).getVisibility());

        logIn(owner);
        IDateDetailActivity asOwner = detail(tab(), "确认约饭");
        click(asOwner, R.id.eval_button_12);
        IDateManagementActivity manage = next(asOwner, IDateManagementActivity.class);
        ListView apps = (ListView) manage.findViewById(R.id.list_view);
        // the first applicant withdraws meanwhile: that confirm fails and frees the rows again
        call(63, "{\"code\":63,\"iDateId\":" + id + ",\"userCode\":" + a + "}");
        // The confirm goes out for an applicant who has already withdrawn, so the failure toast is
        // awaited and the second row's radio must be enabled again.
        click(row(apps, 0).findViewById(R.id.item_appl_radio));
        waitFor(() -> "确认失败".equals(toast()));
        assertTrue(row(apps, 1).findViewById(R.id.item_appl_radio).isEnabled());

        // Confirming the second applicant succeeds and disables the other row's radio, so only one
        // applicant ends up confirmed.
        click(row(apps, 1).findViewById(R.id.item_appl_radio));
        waitFor(() -> "确认成功".equals(toast()));
        RadioButton other = (RadioButton) row(apps, 0).findViewById(R.id.item_appl_radio);
        assertFalse(other.isEnabled());
        assertEquals("已确认", ((TextView) row(apps, 1).findViewById(R.id.item_appl_radio)).getText().toString());
        // Back sets RESULT_OK with confirmAppIndex 1, the row that was picked; once handed to the
        // detail screen, it shows the confirm button.
        manage.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(manage).getResultCode());
        assertEquals(1, shadowOf(manage).getResultIntent().getIntExtra("confirmAppIndex", -1));
        back(manage, asOwner);
        assertEquals(View.VISIBLE, asOwner.findViewById(R.id.confirm_button_12).getVisibility());

        // The second applicant was the one confirmed, so the status row now shows for her.
        logIn(b);
        IDateDetailActivity chosen = detail(tab(), "确认约饭");
        assertEquals(View.VISIBLE, chosen.findViewById(R.id.status_table_row_12).getVisibility());
        // Clearing isLogin makes the next detail open as a visitor; with an applicant confirmed,
        // the confirm button then reports that registration has ended.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("isLogin", false).commit();
        IDateDetailActivity visitor = detail(tab(), "确认约饭");
        click(visitor, R.id.confirm_button_12);
        assertEquals("报名已结束", toast());
    }
}
