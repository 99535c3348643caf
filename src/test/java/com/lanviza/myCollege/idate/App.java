package com.lanviza.myCollege.idate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.database.SchoolDao;
import com.lanviza.myCollege.database.UserInfoDao;
import com.lanviza.myCollege.widget.MyDialog;
import com.lanviza.myCollege.widget.xlistview.XListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import stub.backend.BackendServer;

/** Drives the app's screens for the iDate and iJob tests (and the steps login.Screens and personal.Me share), against the backend stand-in. */
public final class App {

    private static int phones = 0;

    private App() {
    }

    public static BackendServer server() {
        return BackendServer.startForTests();
    }

    /** A user made in the backend, with a phone, at the first school of the app's list. */
    public static int user(String nickName, String gender) {
        String school = new SchoolDao().getAllSchools().get(0).getSchoCode();
        return server().createUser("1390000" + String.format("%04d", ++phones), "pw123456", nickName, gender, school);
    }

    /** Logs the user in as the login screen leaves it: the user kept in UserInfoDao and the isLogin flag. */
    public static UserInfo logIn(int userCode) {
        String reply = server().call(2, "{\"number\":\"" + server().numberOf(userCode) + "\",\"pwd\":\"pw123456\"}");
        JsonObject o = JsonParser.parseString(reply).getAsJsonObject();
        UserInfo u = new Gson().fromJson(o.get("userInfo"), UserInfo.class);
        new UserInfoDao().saveUserInfo(u);
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("isLogin", true).commit();
        return u;
    }

    /** Answers one business request in the backend, as the given user where the request names one. */
    public static JsonObject call(int code, String json) {
        return JsonParser.parseString(server().call(code, json)).getAsJsonObject();
    }

    /**
     * Runs the main looper, its clock going on with the time waited, until the condition holds
     * (requests answer on other threads), 10 s at most.
     */
    public static void waitFor(Callable<Boolean> condition) {
        waitFor(condition, 10000);
    }

    public static void waitFor(Callable<Boolean> condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out; last toast: " + toast());
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the app's progress dialog (shown while a request runs) is gone. */
    public static void waitProgress() {
        waitFor(() -> com.lanviza.myCollege.widget.MyProgress.onCreate().progressDialog == null
                || !com.lanviza.myCollege.widget.MyProgress.onCreate().progressDialog.isShowing());
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The tab page the tab host makes for a tab: the host's own intent for it (dateIntent, jobIntent ...)
     * opened as the tab would open it (Robolectric runs no activities embedded in a TabActivity).
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T tabPage(String intentField, Class<T> page) {
        com.lanviza.myCollege.activity.BaseTabHostActivity host =
                Robolectric.buildActivity(com.lanviza.myCollege.activity.BaseTabHostActivity.class).setup().get();
        try {
            Field f = host.getClass().getDeclaredField(intentField);
            f.setAccessible(true);
            Intent intent = (Intent) f.get(host);
            assertEquals(page.getName(), intent.getComponent().getClassName());
            return open(page, intent);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    public static void back(Activity from, Activity to) {
        assertEquals(true, from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    public static void click(View v) {
        assertNotNull(v);
        v.performClick();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Presses the app's general dialog button with that label. */
    public static void dialogButton(String label) {
        Dialog d = MyDialog.onCreate().generalDialog;
        assertNotNull(d);
        for (int id : new int[]{R.id.dialog_cancel, R.id.comfirm}) {
            TextView b = (TextView) d.getWindow().findViewById(id);
            if (label.equals(b.getText().toString())) {
                b.performClick();
                return;
            }
        }
        fail("no button " + label);
    }

    /** The text of the app's last toast (MyToast), or null. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** A view of the popup window shown last (the title bar's "more" menu). */
    public static View popupView(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Picks the first platform of the share menu and waits for the share to succeed. */
    public static void shareToFirstPlatform() {
        android.app.AlertDialog menu = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no share menu", menu);
        shadowOf(menu).clickOnItem(0);
        waitFor(() -> "分享成功".equals(toast()));
    }

    /** The rows a list shows, headers and footers left out. */
    public static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The view of one row of a list (position among the rows), as the list binds it. */
    public static View row(ListView list, int index) {
        int position = list.getHeaderViewsCount() + index;
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps one row of a list. */
    public static void tapRow(ListView list, int index) {
        int position = list.getHeaderViewsCount() + index;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** A pull-to-refresh on the list, as its gesture ends: the list's listener is told to refresh. */
    public static void pullRefresh(XListView list) {
        listener(list).onRefresh();
    }

    /** A tap on the list's "load more" footer. */
    public static void loadMore(XListView list) {
        View footer = footer(list);
        assertEquals("load more is off", true, footer.hasOnClickListeners());
        footer.performClick();
    }

    private static View footer(XListView list) {
        try {
            Field f = XListView.class.getDeclaredField("mFooterView");
            f.setAccessible(true);
            return (View) f.get(list);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static XListView.IXListViewListener listener(XListView list) {
        try {
            Field f = XListView.class.getDeclaredField("mListViewListener");
            f.setAccessible(true);
            return (XListView.IXListViewListener) f.get(list);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
