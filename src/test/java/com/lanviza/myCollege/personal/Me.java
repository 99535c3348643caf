package com.lanviza.myCollege.personal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseTabHostActivity;
import com.lanviza.myCollege.activity.user.ITabActivity;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.idate.App;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.concurrent.Callable;

import stub.backend.BackendServer;

/** Drives the personal centre's screens against the backend stand-in. */
final class Me {

	private static int phones = 0;

	private Me() {
	}

	static BackendServer server() {
		return App.server();
	}

	/** A user made in the backend at 北京大学. */
	static int user(String nickName, String gender) {
		return server().createUser("1380000" + String.format("%04d", ++phones), "pw123456", nickName, gender, "10001");
	}

	/** Logs in as the login screen leaves it (App.logIn), on a phone with its SD card mounted, where the app keeps its pictures. */
	static UserInfo logIn(int userCode) {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		return App.logIn(userCode);
	}

	static JsonObject call(int code, String json) {
		return App.call(code, json);
	}

	static void waitFor(Callable<Boolean> condition) {
		App.waitFor(condition);
	}

	/** The "I" tab as the tab host opens it. */
	static ITabActivity openMe() {
		BaseTabHostActivity host = Robolectric.buildActivity(BaseTabHostActivity.class).setup().get();
		((RadioButton) host.findViewById(R.id.main_radio_me)).setChecked(true);
		Intent page = shadowOf(shadowOf(host.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		return open(ITabActivity.class, page);
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return App.open(screen, intent);
	}

	static <T extends Activity> T next(Activity from, Class<T> screen) {
		return App.next(from, screen);
	}
}
