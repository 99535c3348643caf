package com.lanviza.myCollege.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.user.ITabActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The logged-in "I" page: the user's info, the icon album, icon set and delete. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

	@BeforeClass
	public static void backend() {
		Me.server();
	}

	@Test
	public void showsTheUsersInfoFetchedAnew() {
		int code = Me.user("李雷", "M");
		Me.logIn(code);
		// a new fan after the log-in: the page asks the server again (code 12) each time it shows
		Me.call(20, "{\"code\":20,\"userCode\":" + Me.user("路人", "F") + ",\"folwCode\":" + code + "}");
		ITabActivity me = Me.openMe();
		TextView fans = (TextView) me.findViewById(R.id.fans_count_text);
		// A fan count of 1 shows that the fresh fetch has come back, after which the other fields
		// are read without waiting.
		Me.waitFor(() -> "1".equals(fans.getText().toString()));
		assertEquals("李雷", ((TextView) me.findViewById(R.id.text_nickname)).getText().toString());
		assertEquals("北京大学", ((TextView) me.findViewById(R.id.text_school)).getText().toString());
		assertEquals("0", ((TextView) me.findViewById(R.id.follow_count_text)).getText().toString());
		assertEquals("个性签名：未设置", ((TextView) me.findViewById(R.id.text_sign)).getText().toString());
	}

	private static void tapInLatestPopup(int id) {
		// Asserts that the latest popup is showing before clicking in it, so a missing menu fails
		// here rather than acting on an older popup.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(id).performClick();
	}

	/** Answers the screen the activity started for a result as that screen (gallery, crop) would. */
	private static Intent answer(Activity activity, Intent data) {
		// getNextStartedActivityForResult removes the request from the queue. Each call therefore
		// answers one request, the gallery first and then the crop.
		ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, data);
		return asked.intent;
	}

	@Test
	public void aPickedAndCroppedIconJoinsTheAlbumAndCanBeDeleted() throws Exception {
		Me.logIn(Me.user("韩梅梅", "F"));
		ITabActivity me = Me.openMe();
		TextView title = (TextView) me.findViewById(R.id.text_album_title);
		LinearLayout album = (LinearLayout) me.findViewById(R.id.album_container);
		Me.waitFor(() -> "韩梅梅".equals(((TextView) me.findViewById(R.id.text_nickname)).getText().toString()));
		assertEquals("头像相册（0）", title.getText().toString());

		File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
		try (OutputStream out = new FileOutputStream(picked)) {
			// Writes a small 40×40 JPEG so the gallery answer points at a real picture file.
			Bitmap.createBitmap(40, 40, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// the add button at the end of the album, then "gallery" in the chooser
		album.getChildAt(album.getChildCount() - 1).performClick();
		tapInLatestPopup(R.id.gallery);
		// Answering with the file's URI consumes the pick request. The returned intent is the
		// request itself, so its action can be checked.
		Intent pick = answer(me, new Intent().setData(Uri.fromFile(picked)));
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// the crop screen writes its square into the file it is given
		Intent crop = shadowOf(me).peekNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The cropped square is written to the EXTRA_OUTPUT path before the result is returned, as
		// a crop screen would do.
		try (OutputStream out = new FileOutputStream(output.getPath())) {
			Bitmap.createBitmap(30, 30, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		answer(me, new Intent());
		Me.waitFor(() -> "头像相册（1）".equals(title.getText().toString()));
		String icon = Me.call(12, "{\"userCode\":" + me.userInfo.getUserCode() + "}")
				.getAsJsonObject("userInfo").get("userIcon").getAsString();
		// The uploaded icon's URL lies under the server's base URL.
		assertTrue(icon.startsWith(Me.server().url()));

		// "设为头像" on a picture of the album leaves the album as it is, on the backend too
		View shown = album.getChildAt(0);
		shown.findViewById(R.id.preview_imgview).performClick();
		tapInLatestPopup(R.id.album_item_set_icon);
		// The first album view is replaced, not updated in place, so a different view at index 0
		// signals the refresh.
		Me.waitFor(() -> album.getChildAt(0) != shown);
		// Afterwards iconAlbum equals the single icon URL, so setting the icon added no second
		// entry.
		assertEquals(icon, Me.call(12, "{\"userCode\":" + me.userInfo.getUserCode() + "}")
				.getAsJsonObject("userInfo").get("iconAlbum").getAsString());

		// the album picture's menu deletes it
		album.getChildAt(0).findViewById(R.id.preview_imgview).performClick();
		tapInLatestPopup(R.id.album_item_delete);
		Me.waitFor(() -> "头像相册（0）".equals(title.getText().toString()));
		// After the delete, only the add button is left in the strip.
		assertEquals(1, album.getChildCount());
	}

	@Test
	public void aFullAlbumOffersNoAddButton() {
		int code = Me.user("满相册", "F");
		StringBuilder album = new StringBuilder();
		for (int i = 0; i < 12; i++) {
			// Joins twelve file keys with commas and no leading comma; each key comes from storing
			// a one-byte file.
			album.append(i == 0 ? "" : ",").append(Me.server().putFile("a" + code + "-" + i + ".jpg", new byte[] {1}));
		}
		// The album is stored before log-in, so the page shows all twelve pictures on its first
		// fetch.
		Me.call(13, "{\"code\":13,\"userCode\":" + code + ",\"isUpload\":\"T\",\"iconAlbum\":\"" + album + "\"}");
		Me.logIn(code);
		ITabActivity me = Me.openMe();
		LinearLayout strip = (LinearLayout) me.findViewById(R.id.album_container);
		Me.waitFor(() -> "头像相册（12）".equals(((TextView) me.findViewById(R.id.text_album_title)).getText().toString()));
		// Twelve children that are all picture previews means no add button was appended after
		// them.
		assertEquals(12, strip.getChildCount());
		for (int i = 0; i < 12; i++) {
			assertTrue(strip.getChildAt(i).findViewById(R.id.preview_imgview) != null);
		}
	}
}
