package com.lanviza.myCollege.italk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseTabHostActivity;
import com.lanviza.myCollege.activity.iTalk.ITalkTabActivity;

import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.database.SchoolDao;
import com.lanviza.myCollege.database.UserInfoDao;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stub.backend.BackendServer;

/** Seeds the backend stand-in and walks the iTalk screens for the iTalk tests. */
final class ITalkScreens {

    private ITalkScreens() {
    }

    static BackendServer server() {
        return BackendServer.startForTests();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads), 10 s at most. */
    static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.call()) {
                    return;
                }
            } catch (Exception e) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError(e);
                }
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static String school() {
        return new SchoolDao().getAllSchools().get(0).getSchoCode();
    }

    /** A user made on the backend, kept as the logged-in user the way the login screen keeps it; the phone has its SD card in. */
    static UserInfo logIn(String phone, String nickName) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UserInfo u = user(phone, nickName);
        new UserInfoDao().saveUserInfo(u);
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("isLogin", true).commit();
        return u;
    }

    /** A user made on the backend only. */
    static UserInfo user(String phone, String nickName) {
        UserInfo u = new UserInfo();
        u.setUserCode(server().createUser(phone, "123456", nickName, "M", school()));
        u.setNickName(nickName);
        u.setSchoCode(school());
        return u;
    }

    /** A post made on the backend by that user (code 37 as the release screen sends it). */
    static void post(UserInfo u, String text) {
        server().call(37, "{\"code\":37,\"iTalkInfo\":{\"type\":\"T\",\"userCode\":" + u.getUserCode()
                + ",\"text\":\"" + text + "\"}}");
    }

    /** The popup window shown last. */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The text of the app's last toast (MyToast), or null. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** The id of the newest post whose text is that. */
    static int postId(String text) {
        JsonArray list = JsonParser.parseString(server().call(27, "{\"code\":27,\"limitFlag\":\"F\"}"))
                .getAsJsonObject().getAsJsonArray("iTalkList");
        for (JsonElement e : list) {
            if (text.equals(e.getAsJsonObject().get("text").getAsString())) {
                return e.getAsJsonObject().get("id").getAsInt();
            }
        }
        throw new AssertionError("no post " + text);
    }

    /** The iTalk tab, as the tab host starts it when its radio is checked. */
    static ITalkTabActivity tab() {
        BaseTabHostActivity host = open(BaseTabHostActivity.class);
        ((RadioButton) host.findViewById(R.id.main_radio_talk)).setChecked(true);
        Intent page = shadowOf(shadowOf(host.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        return Robolectric.buildActivity(ITalkTabActivity.class, page).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Builds the screen the given one started last, with the intent it used. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hands the result the finished screen set back to the screen that started it with that intent. */
    static void returnResult(Activity from, Activity to, Intent started) {
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** The texts (trimmed) of a list's data rows, from the list's own adapter. */
    static List<String> rows(ListView list, int textId) {
        List<String> out = new ArrayList<String>();
        ListAdapter a = list.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) {
            if (a.getItem(i) == null) {
                continue;
            }
            View row = a.getView(i, null, list);
            TextView t = (TextView) row.findViewById(textId);
            out.add(t == null ? null : t.getText().toString().trim());
        }
        return out;
    }

    /** The row of a list's data item i, as the list would draw it. */
    static View row(ListView list, int dataIndex) {
        ListAdapter a = list.getAdapter();
        return a.getView(dataIndex + list.getHeaderViewsCount(), null, list);
    }

    /** Clicks the list's "load more" footer. */
    static void loadMore(ListView list) {
        ListAdapter a = list.getAdapter();
        a.getView(a.getCount() - 1, null, list).performClick();
    }
}
