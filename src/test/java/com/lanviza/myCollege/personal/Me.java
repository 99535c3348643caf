package com.lanviza.myCollege.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseTabHostActivity;
import com.lanviza.myCollege.activity.user.ITabActivity;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.database.UserInfoDao;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import stub.backend.BackendServer;

/** Drives the personal centre's screens against the backend stand-in. */
final class Me {

	private static int phones = 0;

	private Me() {
	}

	static BackendServer server() {
		return BackendServer.startForTests();
	}

	/** A user made in the backend at 北京大学. */
	static int user(String nickName, String gender) {
		return server().createUser("1380000" + String.format("%04d", ++phones), "pw123456", nickName, gender, "10001");
	}

	/** Logs in as the login screen leaves it: the user kept by UserInfoDao and the isLogin flag. */
	static UserInfo logIn(int userCode) {
		// on a phone with its SD card mounted, where the app keeps its pictures
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		JsonObject o = call(2, "{\"number\":\"" + server().numberOf(userCode) + "\",\"pwd\":\"pw123456\"}");
		UserInfo u = new Gson().fromJson(o.get("userInfo"), UserInfo.class);
		new UserInfoDao().saveUserInfo(u);
		RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
				.edit().putBoolean("isLogin", true).commit();
		return u;
	}

	static JsonObject call(int code, String json) {
		return JsonParser.parseString(server().call(code, json)).getAsJsonObject();
	}

	/** Runs the main looper until the condition holds (requests answer on other threads), 10 s at most. */
	static void waitFor(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 10000;
		try {
			while (!condition.call()) {
				if (System.currentTimeMillis() > end) {
					fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
				}
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
				Thread.sleep(20);
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** The "I" tab as the tab host opens it. */
	static ITabActivity openMe() {
		BaseTabHostActivity host = Robolectric.buildActivity(BaseTabHostActivity.class).setup().get();
		((RadioButton) host.findViewById(R.id.main_radio_me)).setChecked(true);
		Intent page = shadowOf(shadowOf(host.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		return open(ITabActivity.class, page);
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The screen the given one started last, opened. */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return open(screen, intent);
	}
}
