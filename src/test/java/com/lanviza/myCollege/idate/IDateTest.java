/*
 * Runs each iDate job end to end. These cover the list's paging and refresh, releasing with time
 * checks, and registering, commenting, favouriting, sharing and reporting on the detail page. They
 * also cover the creator confirming an applicant, and the user's own meet-ups and messages from
 * the me tab. Static helpers create data directly in the backend, then open screens the way the
 * tab host and list do and work the pickers; IDateRulesTest imports them too. Backend replies come
 * back on other threads, so each step waits on a visible result, a toast or a row count, before
 * the next.
 */
package com.lanviza.myCollege.idate;

import static com.lanviza.myCollege.idate.App.back;
import static com.lanviza.myCollege.idate.App.call;
import static com.lanviza.myCollege.idate.App.click;
import static com.lanviza.myCollege.idate.App.dialogButton;
import static com.lanviza.myCollege.idate.App.logIn;
import static com.lanviza.myCollege.idate.App.next;
import static com.lanviza.myCollege.idate.App.row;
import static com.lanviza.myCollege.idate.App.rows;
import static com.lanviza.myCollege.idate.App.tapRow;
import static com.lanviza.myCollege.idate.App.text;
import static com.lanviza.myCollege.idate.App.toast;
import static com.lanviza.myCollege.idate.App.type;
import static com.lanviza.myCollege.idate.App.user;
import static com.lanviza.myCollege.idate.App.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.iDate.IDateDetailActivity;
import com.lanviza.myCollege.activity.iDate.IDateManagementActivity;
import com.lanviza.myCollege.activity.iDate.IDateReleaseActivity;
import com.lanviza.myCollege.activity.iDate.IDateTabActivity;
import com.lanviza.myCollege.activity.iDate.MyIDateActivity;
import com.lanviza.myCollege.activity.user.ITabActivity;
import com.lanviza.myCollege.activity.user.MyMsgActivity;
import com.lanviza.myCollege.widget.xlistview.XListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The iDate jobs, each from the iDate tab of the tab host, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IDateTest {

    /**
     * Starts the backend before the first test so that the static helpers below can create data.
     */
    @BeforeClass
    public static void startBackend() {
        App.server();
    }

    /** "yyyy-MM-dd HH:mm", days from now at the given hour and minute. */
    static String at(int days, int hour, int minute) {
        // Example: at(30, 12, 0) run on the 1st of a 31-day month gives the 31st at 12:00; seconds
        // keep their current value, but the format drops them.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(c.getTime());
    }

    /** A meet-up released in the backend by the user; returns its id (found in the user's released list, code 65). */
    static int date(int userCode, String title, String time, String gender) {
        // Type A, address S and canMore Y are fixed here; a resCode other than 200 fails the test
        // and shows the whole reply.
        JsonObject r = call(61, "{\"code\":61,\"iDateInfo\":{\"userCode\":" + userCode + ",\"title\":\"" + title
                + "\",\"time\":\"" + time + "\",\"type\":\"A\",\"gender\":\"" + gender + "\",\"addrCode\":\"S\",\"canMore\":\"Y\"}}");
        assertEquals(r.toString(), 200, r.get("resCode").getAsInt());
        // The id is looked up by title, so a user's titles should differ: the first match wins,
        // and no match fails with the title.
        for (JsonElement e : call(65, "{\"code\":65,\"flag\":\"R\",\"userCode\":" + userCode + "}").getAsJsonArray("iDateList")) {
            if (title.equals(e.getAsJsonObject().get("title").getAsString())) {
                return e.getAsJsonObject().get("id").getAsInt();
            }
        }
        throw new AssertionError(title);
    }

    /** The iDate tab as the tab host opens it. */
    static IDateTabActivity tab() {
        // Blocks until at least one row is bound, so on an empty list it runs into the 10 s
        // timeout.
        IDateTabActivity tab = App.tabPage("dateIntent", IDateTabActivity.class);
        waitFor(() -> rows(list(tab)) > 0);
        return tab;
    }

    static XListView list(IDateTabActivity tab) {
        return (XListView) tab.findViewById(R.id.iDateList);
    }

    /** The row of the list whose title is given, or -1. */
    static int indexOf(ListView list, String title) {
        // Each row is bound afresh through the adapter to read its title, so rows off screen are
        // found too.
        for (int i = 0; i < rows(list); i++) {
            if (title.equals(((TextView) row(list, i).findViewById(R.id.idate_item_title)).getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    /** Opens the detail of the meet-up with that title from the list (code 60). */
    static IDateDetailActivity detail(IDateTabActivity tab, String title) {
        // The detail screen is started only after some main-looper work, so next is called once an
        // intent is queued.
        int i = indexOf(list(tab), title);
        assertTrue(title, i >= 0);
        tapRow(list(tab), i);
        waitFor(() -> shadowOf(tab).peekNextStartedActivity() != null);
        return next(tab, IDateDetailActivity.class);
    }

    /**
     * 25 meet-ups exceed the first page, so load more must add rows; a meet-up released afterwards
     * has to turn up after a pull-to-refresh.
     */
    @Test
    public void listLoadsMoreAndRefreshes() {
        int a = user("列表甲", "M");
        for (int i = 0; i < 25; i++) {
            date(a, "列表约饭" + i, at(30 + i, 12, 0), "A");
        }
        IDateTabActivity tab = tab();
        XListView list = list(tab);
        // Exactly 20 rows are shown before load more, the size of the first page.
        assertEquals(20, rows(list));
        App.loadMore(list);
        waitFor(() -> rows(list) > 20);
        int shown = rows(list);

        date(a, "新发布的约饭", at(3000, 12, 0), "A");
        App.pullRefresh(list);
        waitFor(() -> indexOf(list, "新发布的约饭") >= 0);
        // shown was taken after load more, so it must cover all 25 of this test's meet-ups.
        assertTrue(shown >= 25);
    }

    /**
     * Picking 18:30, half an hour after the user's 18:00 meet-up, shows the interval toast.
     * Submitting shows it again with a trailing full-width exclamation mark, so the pick-time and
     * submit-time texts differ.
     */
    @Test
    public void releaseChecksTheTimeThenPublishes() {
        int b = user("发布乙", "F");
        date(b, "已有的约饭", at(4000, 18, 0), "A");
        logIn(b);
        IDateTabActivity tab = tab();
        click(tab, R.id.btn_general_right);
        IDateReleaseActivity release = next(tab, IDateReleaseActivity.class);
        type(release, R.id.idateTitleEdit, "周末一起吃火锅");

        pick(release, 4000, 18, 30);
        waitFor(() -> "所选时间与已发布的约饭时间间隔必须大于1小时".equals(toast()));
        click(release, R.id.idateSubmitButton);
        assertEquals("所选时间与已发布的约饭时间间隔必须大于1小时！", toast());

        // 20:00 is two hours after the existing meet-up, so the check passes and the submit
        // finishes the screen.
        pick(release, 4000, 20, 0);
        App.waitProgress();
        click(release, R.id.idateSubmitButton);
        waitFor(release::isFinishing);
        assertEquals("发布成功", toast());
        // Once the tab receives the release screen's result, it is expected to list the new title.
        back(release, tab);
        waitFor(() -> indexOf(list(tab), "周末一起吃火锅") >= 0);
    }

    /** Picks the date and the time in the release screen's two pickers (the date check runs after the time). */
    static void pick(IDateReleaseActivity release, int days, int hour, int minute) {
        // days is added to today's date; Calendar's zero-based month is what
        // DatePickerDialog.updateDate takes.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        click(release, R.id.dateText);
        DatePickerDialog dd = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dd.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        dd.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the date callback, so the screen holds the date before the time picker is
        // opened.
        shadowOf(Looper.getMainLooper()).idle();
        click(release, R.id.timeText);
        TimePickerDialog td = (TimePickerDialog) ShadowDialog.getLatestDialog();
        td.updateTime(hour, minute);
        td.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the time callback, which starts the time check; callers then wait for its
        // toast or progress dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A female user registers for a male user's type-A meet-up, whose type label shows in
     * time_text_12. She then comments, favourites, shares and reports in turn, each step waiting
     * on its toast.
     */
    @Test
    public void detailRegisterCommentFavouriteShareReport() {
        int c = user("详情丙", "M");
        date(c, "详情约饭", at(500, 12, 0), "A");
        int d = user("报名丁", "F");
        logIn(d);
        IDateTabActivity tab = tab();
        IDateDetailActivity detail = detail(tab, "详情约饭");
        assertEquals("详情约饭", text(detail, R.id.name_text_12));
        assertEquals("AA制", text(detail, R.id.time_text_12));

        // Joining goes through the confirm dialog; afterwards cancel is shown and the count reads
        // one registration.
        click(detail, R.id.join_button_12);
        dialogButton("确定");
        waitFor(() -> "报名成功".equals(toast()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cancel_button_12).getVisibility());
        assertEquals("1人报名", text(detail, R.id.reg_count_text_12));

        // The comment is typed into the page's own input; the list must then hold exactly that one
        // comment, with the total text updated.
        type(detail, R.id.et_content_dialog, "我来啦");
        click(detail, R.id.btn_send_dialog);
        waitFor(() -> "评论成功".equals(toast()));
        ListView evals = (ListView) detail.findViewById(R.id.list_view);
        waitFor(() -> rows(evals) == 1);
        assertEquals("我来啦", ((TextView) row(evals, 0).findViewById(R.id.item_idate_detail_content)).getText().toString());
        assertEquals("全部1条评论", text(detail, R.id.all_comments_text_12));

        click(detail, R.id.btn_detail_action);
        // The favourite toast shows at once, but the backend's favourites list (code 17, type D)
        // is polled until the title appears.
        click(App.popupView(R.id.pop_more_favorite_layout));
        assertEquals("已收藏", toast());
        waitFor(() -> call(17, "{\"code\":17,\"fvrtType\":\"D\",\"userCode\":" + d + "}").toString().contains("详情约饭"));
        click(detail, R.id.btn_detail_action);
        click(App.popupView(R.id.pop_more_share_layout));
        App.shareToFirstPlatform();
        // report (58): a reason, then the confirm dialog
        click(detail, R.id.btn_detail_action);
        click(App.popupView(R.id.pop_more_report_layout));
        // A reason is picked in the report popup, then the general dialog's confirm button is
        // pressed.
        click(App.popupView(R.id.pop_report_rb_1));
        dialogButton("确定");
        waitFor(() -> "举报成功".equals(toast()));
    }

    /**
     * The male applicant cancels first, so only the female one is left for the owner to confirm;
     * after back, the detail shows the status row and the confirm button.
     */
    @Test
    public void creatorConfirmsAnApplicantWhoElseCancels() {
        int e = user("创建戊", "M");
        int id = date(e, "管理约饭", at(600, 12, 0), "A");
        int f = user("报名己", "F");
        int g = user("报名庚", "M");
        // Both registrations are made directly through code 68, so the test starts from screens
        // that already have applicants.
        call(68, "{\"code\":68,\"iDateId\":" + id + ",\"userCode\":" + f + "}");
        call(68, "{\"code\":68,\"iDateId\":" + id + ",\"userCode\":" + g + "}");

        logIn(g);
        IDateTabActivity tab = tab();
        IDateDetailActivity detail = detail(tab, "管理约饭");
        click(detail, R.id.cancel_button_12);
        dialogButton("确定");
        waitFor(() -> "已取消报名".equals(toast()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.join_button_12).getVisibility());

        logIn(e);
        tab = tab();
        detail = detail(tab, "管理约饭");
        click(detail, R.id.eval_button_12);
        IDateManagementActivity manage = next(detail, IDateManagementActivity.class);
        ListView apps = (ListView) manage.findViewById(R.id.list_view);
        // Only one applicant remains after the cancel.
        assertEquals(1, rows(apps));
        View only = row(apps, 0);
        click(only.findViewById(R.id.item_appl_radio));
        waitFor(() -> "确认成功".equals(toast()));
        manage.onBackPressed();
        back(manage, detail);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.status_table_row_12).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.confirm_button_12).getVisibility());
    }

    /**
     * h releases one meet-up that gets one applicant and registers for a third user's meet-up; the
     * applicant's own meet-up must appear in neither of h's lists.
     */
    @Test
    public void myDatesAndMessagesFromTheITab() {
        int h = user("我的辛", "M");
        int id = date(h, "我发布的约饭", at(700, 12, 0), "A");
        int k = user("报名壬", "F");
        date(k, "别人的约饭", at(701, 12, 0), "A");
        call(68, "{\"code\":68,\"iDateId\":" + id + ",\"userCode\":" + k + "}");
        // The inner date call creates a third user's meet-up and returns its id, which h then
        // registers for.
        call(68, "{\"code\":68,\"iDateId\":" + date(user("路人癸", "M"), "路人的约饭", at(702, 12, 0), "A")
                + ",\"userCode\":" + h + "}");
        logIn(h);

        ITabActivity me = App.tabPage("meIntent", ITabActivity.class);
        click(me, R.id.text_date);
        MyIDateActivity mine = next(me, MyIDateActivity.class);
        // Both tabs hold a list with the same id, so each list is looked up inside its own tab
        // container.
        ListView released = (ListView) mine.findViewById(R.id.firstTabContainer).findViewById(R.id.listview_fusion);
        waitFor(() -> rows(released) == 1);
        assertEquals(0, indexOf(released, "我发布的约饭"));
        // The second tab's list is waited on only after its button has been clicked.
        click(mine, R.id.secondTabButton);
        ListView joined = (ListView) mine.findViewById(R.id.secondTabContainer).findViewById(R.id.listview_fusion);
        waitFor(() -> rows(joined) == 1);
        assertEquals(0, indexOf(joined, "路人的约饭"));

        // The applicant's registration is h's only message, shown with her nickname and the
        // meet-up's title.
        click(me, R.id.row_msg);
        MyMsgActivity msgs = next(me, MyMsgActivity.class);
        ListView list = (ListView) msgs.findViewById(R.id.my_msg_list);
        waitFor(() -> rows(list) == 1);
        assertEquals("报名壬报名了你的约饭：我发布的约饭",
                ((TextView) row(list, 0).findViewById(R.id.element_msg_mine_item_tv_msg)).getText().toString());
    }
}
