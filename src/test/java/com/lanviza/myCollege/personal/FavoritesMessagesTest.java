package com.lanviza.myCollege.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.uInfo.MyFavoriteActivity;
import com.lanviza.myCollege.activity.uInfo.PersonalHomeActivity;
import com.lanviza.myCollege.activity.user.ITabActivity;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.widget.LoadView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** My favourites in their three tabs (my messages are in IDateTest). */
@RunWith(RobolectricTestRunner.class)
public class FavoritesMessagesTest {

	/**
	 * Touching the server before any test makes sure the shared backend is running before users
	 * are created.
	 */
	@BeforeClass
	public static void backend() {
		Me.server();
	}

	/** A meet-up the user releases a week from now; returns its id. */
	private static int meetUp(int userCode, String title) {
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + 7 * 86400000L));
		Me.call(61, "{\"code\":61,\"iDateInfo\":{\"userCode\":" + userCode + ",\"title\":\"" + title + "\",\"time\":\""
				+ time + "\",\"type\":\"A\",\"gender\":\"A\",\"addrCode\":\"S\",\"canMore\":\"Y\"}}");
		JsonArray mine = Me.call(65, "{\"code\":65,\"flag\":\"R\",\"userCode\":" + userCode + "}").getAsJsonArray("iDateList");
		// This takes the first entry of the returned list. The author was just created and has
		// only this one meet-up, so that entry is the one just posted.
		return mine.get(0).getAsJsonObject().get("id").getAsInt();
	}

	/**
	 * Joins the text of the view with the given id from each child that is currently laid out,
	 * each followed by ';'. Children without that view are skipped. Only attached children are
	 * read, so the string grows as the list fills in, which is what lets waitFor poll on it.
	 */
	private static String rows(ListView list, int id) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView t = (TextView) list.getChildAt(i).findViewById(id);
			if (t != null) {
				s.append(t.getText()).append(';');
			}
		}
		return s.toString();
	}

	@Test
	public void favouritesOfTheThreeKindsAreListedAndRemoved() {
		// Only the first user logs in; the second user only authors the content that gets
		// favourited.
		UserInfo me = Me.logIn(Me.user("孙丽", "F"));
		int other = Me.user("钱多", "M");
		Me.call(37, "{\"code\":37,\"iTalkInfo\":{\"type\":\"T\",\"userCode\":" + other + ",\"text\":\"期末复习资料\"}}");
		int talk = Me.call(28, "{\"code\":28,\"userCode\":" + other + "}").getAsJsonArray("iTalkList")
				.get(0).getAsJsonObject().get("id").getAsInt();
		// Each of the three calls with isAdd T names my user code and one item's id. The tabs are
		// later expected to list those three items.
		Me.call(40, "{\"code\":40,\"isAdd\":\"T\",\"userCode\":" + me.getUserCode() + ",\"italk\":{\"id\":" + talk + "}}");
		int date = meetUp(other, "周末火锅");
		Me.call(64, "{\"code\":64,\"isAdd\":\"T\",\"userCode\":" + me.getUserCode() + ",\"iDateId\":" + date + "}");
		String key = Me.server().putFile("fav.mp4", new byte[] {0, 0, 0, 8, 'f', 'r', 'e', 'e'});
		Me.call(49, "{\"code\":49,\"videoInfo\":{\"userCode\":" + other + ",\"title\":\"前端开发\",\"video\":\"" + key
				+ "\",\"gender\":\"M\"}}");
		int video = Me.call(47, "{\"code\":47,\"userCode\":" + other + "}").getAsJsonArray("videoList")
				.get(0).getAsJsonObject().get("id").getAsInt();
		Me.call(57, "{\"code\":57,\"isAdd\":\"T\",\"userCode\":" + me.getUserCode() + ",\"videoId\":" + video + "}");

		ITabActivity page = Me.openMe();
		page.findViewById(R.id.text_favorite).performClick();
		MyFavoriteActivity favorites = Me.next(page, MyFavoriteActivity.class);
		ListView talks = (ListView) favorites.findViewById(R.id.first_fragment).findViewById(R.id.xlist_view);
		// The talks load asynchronously, so the test waits for the talk's text before it reads the
		// author name from the same rows.
		Me.waitFor(() -> rows(talks, R.id.element_talk_text).contains("期末复习资料"));
		assertTrue(rows(talks, R.id.element_friends_name).contains("钱多"));
		// the author's avatar opens the author's home
		for (int i = 0; i < talks.getChildCount(); i++) {
			TextView name = (TextView) talks.getChildAt(i).findViewById(R.id.element_friends_name);
			if (name != null && "钱多".equals(name.getText().toString())) {
				// Clicks the header only in the row whose name is the author's, so that the home
				// page opened is the author's.
				talks.getChildAt(i).findViewById(R.id.element_friends_header).performClick();
			}
		}
		// Waits until some activity has been started before taking it. Taking it clears it, so it
		// is read only once.
		Me.waitFor(() -> shadowOf(favorites).peekNextStartedActivity() != null);
		assertEquals(PersonalHomeActivity.class.getName(),
				shadowOf(favorites).getNextStartedActivity().getComponent().getClassName());

		((RadioButton) favorites.findViewById(R.id.second)).setChecked(true);
		// Each tab's fragment holds its own xlist_view, so the lookup starts from second_fragment
		// to get the meet-up list and not the talks list.
		ListView dates = (ListView) favorites.findViewById(R.id.second_fragment).findViewById(R.id.xlist_view);
		Me.waitFor(() -> rows(dates, R.id.title).contains("周末火锅"));

		((RadioButton) favorites.findViewById(R.id.third)).setChecked(true);
		ListView videos = (ListView) favorites.findViewById(R.id.activity_my_favorite_video_listView);
		// A video row shows its title and a gender label joined by '-'. Gender M is expected as 男,
		// so 前端开发 becomes 前端开发-男.
		Me.waitFor(() -> rows(videos, R.id.tv_publish_type).contains("前端开发-男"));

		// a long press on the meet-up removes it from the favourites
		((RadioButton) favorites.findViewById(R.id.second)).setChecked(true);
		// The meet-up is expected at child 1, so the wait asks for at least two children before
		// that child is long-pressed.
		Me.waitFor(() -> dates.getChildCount() > 1);
		// The listener is called directly with position 1 and id 1, as a long press on that child
		// would call it.
		dates.getOnItemLongClickListener().onItemLongClick(dates, dates.getChildAt(1), 1, 1);
		Dialog dialog = ShadowDialog.getLatestDialog();
		Button delete = (Button) dialog.getWindow().findViewById(R.id.button1);
		assertEquals("删除", delete.getText().toString());
		delete.performClick();
		LoadView state = (LoadView) favorites.findViewById(R.id.second_fragment).findViewById(R.id.load_view);
		// After the delete, the tab shows its no-data state. The backend query with fvrtType D
		// then confirms that no meet-up favourites remain for me.
		Me.waitFor(() -> state.getPageState() == LoadView.STATE_NO_DATA);
		assertEquals(0, Me.call(17, "{\"code\":17,\"fvrtType\":\"D\",\"userCode\":" + me.getUserCode() + "}")
				.getAsJsonArray("iDateList").size());
	}
}
