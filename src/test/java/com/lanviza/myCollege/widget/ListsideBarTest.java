package com.lanviza.myCollege.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.lanviza.myCollege.widget.listsideBar.ListsideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The letter side bar: the letter under the finger, reported when it changes. */
@RunWith(RobolectricTestRunner.class)
public class ListsideBarTest {

	@Test
	public void touchReportsTheLetterUnderTheFinger() {
		ListsideBar bar = new ListsideBar(RuntimeEnvironment.getApplication());
		// 27 letters ("#", A-Z), 10 px each
		bar.layout(0, 0, 30, 270);
		final List<String> letters = new ArrayList<String>();
		bar.setOnTouchingLetterChangedListener(new ListsideBar.OnTouchingLetterChangedListener() {
			public void onTouchingLetterChanged(String s) {
				letters.add(s);
			}
		});
		long t = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 5, 15, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 5, 18, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 5, 265, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 5, 900, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 900, 0));
		assertEquals("[#, A, Z]", letters.toString());

		// a list scroll marks "Z" without a callback; pressing on it still reports it
		bar.setChoosed("Z");
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 265, 0));
		assertEquals("[#, A, Z, Z]", letters.toString());
	}
}
