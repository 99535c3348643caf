/*
 * Drives the info editor, the school list it opens, and the screens that show the saved info.
 * Results pass between screens by hand. opened peeks at the queued request and starts that screen
 * with its intent. returnResult removes the request and delivers the finished screen's result code
 * and intent to the caller. For each screen, opened must therefore run before returnResult. The
 * tests cover a full edit, picking a school through the letter bar, and refusing a blank nickname.
 */
package com.lanviza.myCollege.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.uInfo.EditMyInfoActivity;
import com.lanviza.myCollege.activity.uInfo.PersonalHomeActivity;
import com.lanviza.myCollege.activity.uInfo.PersonalInfoActivity;
import com.lanviza.myCollege.activity.uInfo.SchoListActivity;
import com.lanviza.myCollege.activity.user.ITabActivity;
import com.lanviza.myCollege.widget.listsideBar.ListsideBar;
import com.lanviza.myCollege.widget.listsideBar.PinnedHeaderListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** My info and editing it, with the school chosen from the school list. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoTest {

	@BeforeClass
	public static void backend() {
		Me.server();
	}

	/** Opens the screen the activity started for a result. */
	private static <T extends Activity> T opened(Activity from, Class<T> screen) {
		// The request is only peeked at, so it stays queued for returnResult to consume.
		Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Me.open(screen, intent);
	}

	/** Hands the finished screen's result back to the one that started it. */
	private static void returnResult(Activity from, Activity done) {
		ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
		// The result code and intent are taken from the finished screen, so a screen that set no
		// result hands back exactly that.
		shadowOf(from).receiveResult(asked.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
	}

	@Test
	public void editedInfoIsSavedAndShown() {
		Me.logIn(Me.user("小明", "M"));
		ITabActivity me = Me.openMe();
		me.findViewById(R.id.button_edit).performClick();
		EditMyInfoActivity edit = opened(me, EditMyInfoActivity.class);
		// Me.user gives users school 10001, which the editor shows as 北京大学.
		assertEquals("北京大学", ((TextView) edit.findViewById(R.id.edit_myinfo_school_name_view)).getText().toString());
		((EditText) edit.findViewById(R.id.edit_myinfo_nickname_view)).setText("明明");
		((EditText) edit.findViewById(R.id.edit_myinfo_sign_view)).setText("好好学习");

		// the school row opens the school list; a search picks 复旦大学
		edit.findViewById(R.id.edit_myinfo_school_layout).performClick();
		SchoListActivity schools = opened(edit, SchoListActivity.class);
		AutoCompleteTextView search = (AutoCompleteTextView) schools.findViewById(R.id.et_search);
		// Waits until the search field is enabled before typing the query.
		Me.waitFor(search::isEnabled);
		search.setText("复旦");
		ListView results = (ListView) schools.findViewById(R.id.uInfo_list_school_result);
		// The result list must be showing and hold exactly one match for 复旦 before its row is
		// clicked.
		Me.waitFor(() -> results.isShown() && results.getChildCount() == 1);
		results.performItemClick(results.getChildAt(0), 0, 0);
		// The picked school reaches the editor only here, so the school label is checked after
		// this line.
		returnResult(edit, schools);
		assertEquals("复旦大学", ((TextView) edit.findViewById(R.id.edit_myinfo_school_name_view)).getText().toString());

		edit.findViewById(R.id.btn_general_right).performClick();
		Me.waitFor(edit::isFinishing);
		returnResult(me, edit);
		assertEquals("明明", ((TextView) me.findViewById(R.id.text_nickname)).getText().toString());
		assertEquals("复旦大学", ((TextView) me.findViewById(R.id.text_school)).getText().toString());

		// my home, then my info from its avatar
		me.findViewById(R.id.row_home).performClick();
		// The home page and then the info page read the saved sign and school, not the editor's
		// fields.
		PersonalHomeActivity home = Me.next(me, PersonalHomeActivity.class);
		home.findViewById(R.id.iv_avatar).performClick();
		PersonalInfoActivity info = Me.next(home, PersonalInfoActivity.class);
		assertEquals("好好学习", ((TextView) info.findViewById(R.id.uInfo_tv_Sign)).getText().toString());
		assertEquals("复旦大学", ((TextView) info.findViewById(R.id.uInfo_tv_School)).getText().toString());
	}

	@Test
	public void schoolListIsIndexedByLetter() {
		// a user who has no school yet
		Me.logIn(Me.server().createUser("13800009999", "pw123456", "小红", "F", null));
		EditMyInfoActivity edit = Me.open(EditMyInfoActivity.class, new Intent());
		edit.findViewById(R.id.edit_myinfo_school_layout).performClick();
		SchoListActivity schools = opened(edit, SchoListActivity.class);
		PinnedHeaderListView list = (PinnedHeaderListView) schools.findViewById(R.id.uInfo_list_school);
		Me.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
		assertEquals(13, list.getAdapter().getCount());

		// "F" on the side bar brings 复旦大学 to the top and shows the letter
		ListsideBar bar = (ListsideBar) schools.findViewById(R.id.uInfo_sidrbar);
		// Each letter gets an equal slice of the bar's height. A touch at 6.5 slices lands in the
		// middle of letter index 6, which the hint is expected to show as F.
		float letterHeight = bar.getHeight() / (float) ListsideBar.LETTERS.length;
		long t = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, letterHeight * 6.5f, 0));
		TextView hint = (TextView) schools.findViewById(R.id.uInfo_letter_dialog);
		assertEquals("F", hint.getText().toString());
		assertEquals(View.VISIBLE, hint.getVisibility());
		// The list scrolls so that position 4, the first F school, is at the top.
		Me.waitFor(() -> list.getFirstVisiblePosition() == 4);
		TextView name = (TextView) list.getChildAt(0).findViewById(R.id.item_school_name_tv);
		assertEquals("复旦大学", name.getText().toString());

		list.performItemClick(list.getChildAt(0), 4, 4);
		// The result intent carries the picked School as a serializable extra; 复旦大学's code is
		// 10246.
		assertEquals("10246", ((com.lanviza.myCollege.bean.app.school.School) shadowOf(schools).getResultIntent()
				.getSerializableExtra("school")).getSchoCode());
		returnResult(edit, schools);
		assertEquals("复旦大学", ((TextView) edit.findViewById(R.id.edit_myinfo_school_name_view)).getText().toString());
	}

	@Test
	public void aBlankNickNameIsNotSent() {
		Me.logIn(Me.user("小刚", "M"));
		EditMyInfoActivity edit = Me.open(EditMyInfoActivity.class, new Intent());
		((EditText) edit.findViewById(R.id.edit_myinfo_nickname_view)).setText("");
		edit.findViewById(R.id.btn_general_right).performClick();
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		// The tip dialog appears and the editor stays open, so nothing is saved with a blank
		// nickname.
		assertEquals("信息填写不完整", ((TextView) dialog.getWindow().findViewById(R.id.tip)).getText().toString());
		assertEquals(false, edit.isFinishing());
	}
}
