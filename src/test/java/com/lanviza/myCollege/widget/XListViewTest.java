package com.lanviza.myCollege.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.lanviza.myCollege.widget.xlistview.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** XListView: a pull past the header refreshes, the footer loads more once until stopLoadMore. */
@RunWith(RobolectricTestRunner.class)
public class XListViewTest {

	private XListView list;
	private int refreshes, loads;

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		list = new XListView(activity);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
				new String[] { "a", "b" }));
		list.setXListViewListener(new XListView.IXListViewListener() {
			public void onRefresh() {
				refreshes++;
			}

			public void onLoadMore() {
				loads++;
			}
		});
		activity.setContentView(list);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
	}

	private void touch(int action, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, 100, y, 0);
		list.onTouchEvent(e);
		e.recycle();
	}

	@Test
	public void pullingPastTheHeaderRefreshesOnRelease() {
		touch(MotionEvent.ACTION_DOWN, 10);
		touch(MotionEvent.ACTION_MOVE, 40);
		touch(MotionEvent.ACTION_UP, 40);
		assertEquals("a short pull does not refresh", 0, refreshes);

		touch(MotionEvent.ACTION_DOWN, 10);
		touch(MotionEvent.ACTION_MOVE, 200);
		touch(MotionEvent.ACTION_MOVE, 400);
		touch(MotionEvent.ACTION_UP, 400);
		assertEquals(1, refreshes);
		assertEquals(0, loads);

		list.setAutoRefresh();
		assertEquals("setAutoRefresh only shows the header", 1, refreshes);
	}

	@Test
	public void footerLoadsMoreOnceUntilStopped() {
		list.setPullLoadEnable(true);
		View footer = list.getChildAt(list.getChildCount() - 1);
		footer.performClick();
		footer.performClick();
		assertEquals(1, loads);
		list.stopLoadMore();
		footer.performClick();
		assertEquals(2, loads);

		list.setPullLoadEnable(false);
		assertFalse(footer.hasOnClickListeners());
		assertEquals(0, refreshes);
	}
}
