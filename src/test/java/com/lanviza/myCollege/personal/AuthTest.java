/*
 * Runs student authentication from the personal page. A JPEG card image is written to the cache
 * and returned as the gallery pick, a message is added on the second screen, and each screen's
 * result is handed back to the one that started it. openedForResult only peeks at a pending
 * for-result request; answer consumes that same request later, so answers must follow the order in
 * which the screens were started. The test ends by checking the label on the personal page and the
 * authState the backend reports.
 */
package com.lanviza.myCollege.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.user.AuthFirstActivity;
import com.lanviza.myCollege.activity.user.AuthSecondActivity;
import com.lanviza.myCollege.activity.user.ITabActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Student authentication: the student card photo picked, uploaded and sent with a message. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {

	@BeforeClass
	public static void backend() {
		Me.server();
	}

	private static <T extends Activity> T openedForResult(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Me.open(screen, intent);
	}

	private static void answer(Activity from, int resultCode, Intent data) {
		// Consumes the oldest pending for-result request of that activity and delivers the result
		// to it: the first call on first answers the gallery pick, the second the
		// AuthSecondActivity request that openedForResult only peeked at.
		ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
		shadowOf(from).receiveResult(asked.intent, resultCode, data);
	}

	@Test
	public void theCardPhotoIsUploadedAndTheRequestSent() throws Exception {
		int code = Me.user("林平", "M");
		Me.logIn(code);
		ITabActivity page = Me.openMe();
		TextView auth = (TextView) page.findViewById(R.id.text_auth);
		assertTrue(auth.isEnabled());
		auth.performClick();
		AuthFirstActivity first = openedForResult(page, AuthFirstActivity.class);

		File card = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
		try (OutputStream out = new FileOutputStream(card)) {
			// A small real JPEG of 60 by 40 pixels, so the pick returns a decodable image file.
			Bitmap.createBitmap(60, 40, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		first.findViewById(R.id.auth_first_teacher_choose_view).performClick();
		// The gallery choice sits in the latest popup window, reached through the application
		// shadow.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.gallery).performClick();
		answer(first, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(card)));

		AuthSecondActivity second = openedForResult(first, AuthSecondActivity.class);
		((EditText) second.findViewById(R.id.auth_leave_msg)).setText("计算机系大二");
		second.findViewById(R.id.act_forget_submit).performClick();
		Me.waitFor(second::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
		answer(first, Activity.RESULT_OK, null);
		assertTrue(first.isFinishing());
		// The page receives whatever result code AuthFirstActivity set, not an assumed RESULT_OK.
		answer(page, shadowOf(first).getResultCode(), null);
		assertEquals("认证中", auth.getText().toString());
		assertFalse(auth.isEnabled());

		JsonObject me = Me.call(12, "{\"userCode\":" + code + "}").getAsJsonObject("userInfo");
		// The backend must now report authState W for this user.
		assertEquals("W", me.get("authState").getAsString());
	}
}
