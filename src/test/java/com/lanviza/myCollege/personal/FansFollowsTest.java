/*
 * Exercises the fans and follows lists on the personal page against backend state built by direct
 * calls: code 20 adds a follow, 37 posts a talk and 18 returns a follow list. rows reads the
 * visible list rows into one semicolon-joined string, which the tests compare and wait on as lists
 * load and filter. The first test checks each fan's follow button and that following back from a
 * search holds after the search is cleared. The second checks letter ordering, the side bar jump
 * and search, then undoing and redoing a follow on another user's home.
 */
package com.lanviza.myCollege.personal;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.uInfo.PersonalHomeActivity;
import com.lanviza.myCollege.activity.user.ITabActivity;
import com.lanviza.myCollege.activity.user.MyFansActivity;
import com.lanviza.myCollege.activity.user.MyFolwActivity;
import com.lanviza.myCollege.bean.listside.FolwEntity;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.widget.listsideBar.ListsideBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My fans and my follows, their searches and the letter side bar, another user's home. */
@RunWith(RobolectricTestRunner.class)
public class FansFollowsTest {

	@BeforeClass
	public static void backend() {
		Me.server();
	}

	private static void follow(int who, int whom) {
		// Makes who follow whom directly on the backend, without the UI.
		Me.call(20, "{\"code\":20,\"userCode\":" + who + ",\"folwCode\":" + whom + "}");
	}

	/** The text of the view with that id in each row of the list, the header left out. */
	private static String rows(ListView list, int id) {
		StringBuilder s = new StringBuilder();
		// Only children currently laid out are read, so rows beyond the visible area are absent;
		// children without a view of that id, such as the header, are skipped.
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView t = (TextView) list.getChildAt(i).findViewById(id);
			if (t != null) {
				s.append(t.getText().toString().trim()).append(';');
			}
		}
		return s.toString();
	}

	@Test
	public void myFansShowTheirFollowStateAndCanBeSearched() {
		UserInfo me = Me.logIn(Me.user("王芳", "F"));
		int zhang = Me.user("张伟", "M");
		int li = Me.user("李娜", "F");
		follow(zhang, me.getUserCode());
		follow(li, me.getUserCode());
		follow(me.getUserCode(), li);
		ITabActivity page = Me.openMe();
		page.findViewById(R.id.row_fans).performClick();
		MyFansActivity fans = Me.next(page, MyFansActivity.class);
		ListView list = (ListView) fans.findViewById(R.id.xlist_view);
		// split drops the trailing empty piece, so "李娜;张伟;" gives 2 pieces while an empty string
		// gives 1; this waits until both fans are shown.
		Me.waitFor(() -> rows(list, R.id.name).split(";").length == 2);
		assertEquals("李娜;张伟;", rows(list, R.id.name));
		// the fan I follow offers to unfollow, the other one to follow
		assertEquals("取消关注;＋关注;", rows(list, R.id.button));

		((AutoCompleteTextView) fans.findViewById(R.id.et_search)).setText("张");
		Me.waitFor(() -> "张伟;".equals(rows(list, R.id.name)));
		// Child 0 is the header, so after the filter leaves one fan, that fan's row is child 1.
		Button followBack = (Button) list.getChildAt(1).findViewById(R.id.button);
		followBack.performClick();
		Me.waitFor(() -> "取消关注".equals(followBack.getText().toString()));

		fans.findViewById(R.id.clear).performClick();
		Me.waitFor(() -> "李娜;张伟;".equals(rows(list, R.id.name)));
		// The follow-back from the filtered list must hold, so after clearing the search both fans
		// offer to unfollow.
		assertEquals("取消关注;取消关注;", rows(list, R.id.button));
	}

	@Test
	public void myFollowsAreIndexedAndLeadToTheirHome() {
		UserInfo me = Me.logIn(Me.user("赵敏", "F"));
		for (String name : new String[] {"周杰", "安琪", "白雪", "曹阳"}) {
			follow(me.getUserCode(), Me.user(name, "M"));
		}
		int zhou = Me.user("周游", "M");
		follow(me.getUserCode(), zhou);
		// Posts a text talk as 周游, which that user's home page must later list.
		Me.call(37, "{\"code\":37,\"iTalkInfo\":{\"type\":\"T\",\"userCode\":" + zhou + ",\"text\":\"今天去图书馆\"}}");
		ITabActivity page = Me.openMe();
		page.findViewById(R.id.row_follow).performClick();
		MyFolwActivity follows = Me.next(page, MyFolwActivity.class);
		ListView list = (ListView) follows.findViewById(R.id.my_folw_list);
		Me.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < 5; i++) {
			FolwEntity f = (FolwEntity) list.getAdapter().getItem(i);
			names.append(f.getFirstLetter()).append(f.getNickName()).append(';');
		}
		// Each item carries a first letter, and items are listed in letter order; the two Z names
		// keep the order shown here.
		assertEquals("A安琪;B白雪;C曹阳;Z周游;Z周杰;", names.toString());
		// Only the first two names are checked, since how many rows are visible depends on the
		// screen height; the substring takes the 6 characters of "安琪;白雪;".
		assertEquals("安琪;白雪;", rows(list, R.id.element_friends_name).substring(0, 6));

		ListsideBar bar = (ListsideBar) follows.findViewById(R.id.my_folw_sidebar);
		// Each letter gets an equal slice of the bar's height, and a touch at 2.5 slices lands
		// mid-way in the third slot, which must show B and scroll the list to position 1.
		float letter = bar.getHeight() / (float) ListsideBar.LETTERS.length;
		long t = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, letter * 2.5f, 0));
		assertEquals("B", ((TextView) follows.findViewById(R.id.letter_hint)).getText().toString());
		Me.waitFor(() -> list.getFirstVisiblePosition() == 1);

		((AutoCompleteTextView) follows.findViewById(R.id.my_exp_search_edit)).setText("周");
		Me.waitFor(() -> "周游;周杰;".equals(rows(list, R.id.element_friends_name)));

		// a row opens that user's home with their posts; follow there is undone and redone
		list.getChildAt(0).performClick();
		// The row click starts the home screen asynchronously, so the test waits for the intent
		// before fetching the screen.
		Me.waitFor(() -> org.robolectric.Shadows.shadowOf(follows).peekNextStartedActivity() != null);
		PersonalHomeActivity home = Me.next(follows, PersonalHomeActivity.class);
		assertEquals("周游", ((TextView) home.findViewById(R.id.tv_name)).getText().toString().trim());
		ListView posts = (ListView) home.findViewById(R.id.personal_talk_list);
		Me.waitFor(() -> rows(posts, R.id.home_item_text).contains("今天去图书馆"));
		Button followButton = (Button) home.findViewById(R.id.btn_follow);
		assertEquals("取消关注", followButton.getText().toString());
		followButton.performClick();
		// The home button uses a half-width plus sign, unlike the full-width one in the fans list,
		// so the exact character matters.
		Me.waitFor(() -> "+关注".equals(followButton.getText().toString()));
		// After the unfollow, the backend list drops from the 5 follows set up to 4.
		assertEquals(4, Me.call(18, "{\"code\":18,\"userCode\":" + me.getUserCode() + "}")
				.getAsJsonArray("folwList").size());
		followButton.performClick();
		Me.waitFor(() -> "取消关注".equals(followButton.getText().toString()));
		assertEquals(View.VISIBLE, followButton.getVisibility());
	}
}
