/*
 * Tracks the guide pager's scroll state and current page, and on each page change updates the dot
 * images and the skip button's visibility. When the state is 1 on the last page and the reported
 * direction is "toRight", it leaves the guide. It first opens the main tab if the guide came from
 * the start screen, then finishes the activity. Both tracked values start at -1, so no exit can
 * happen before the pager has reported both a state and a page.
 */
package com.lanviza.myCollege.activity;

import android.view.View;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.util.IntentUtils;
import com.lanviza.myCollege.widget.guide.MyViewPager;

/**
 * 引导页页面切换事件监听
 *
 */
final class GuidePageChangeListener implements MyViewPager.OnPageChangeListener {
	private int scrollState;
	private int currentPage;
	final GuideViewActivity activity;

	private GuidePageChangeListener(GuideViewActivity activity) {
		this.activity = activity;
		// -1 matches no page index, so the exit test in onPageScrollDirection fails until
		// onPageSelected has run at least once.
		scrollState = -1;
		currentPage = -1;
	}

	/**
	 * The byte argument is unused; it only selects this package-visible constructor over the
	 * private one.
	 */
	GuidePageChangeListener(GuideViewActivity activity, byte unused) {
		this(activity);
	}

	@Override
	public final void onPageScrollDirection(String currentDirection) {
		// All three conditions must hold together. For example, with 4 dots, currentPage must be
		// 3, the last state must be 1, and the direction must be exactly "toRight".
		if ((scrollState == 1) && (currentPage == (activity.dots.length - 1))
				&& (currentDirection.equals("toRight"))) {
			// Only a guide opened with pageFrom "start" moves on to the main tab; otherwise the
			// guide just finishes.
			if ("start".equals(activity.pageFrom)) {
				IntentUtils.startMainTab(activity.context3);
			}
			activity.finish();
		}
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		scrollState = state;
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		currentPage = position;
		// The skip button shows only on the last page and is GONE on every other page, so it takes
		// no layout space there.
		if (position == (activity.dots.length - 1)) {
			activity.skipButton.setVisibility(View.VISIBLE);
		} else {
			activity.skipButton.setVisibility(View.GONE);
		}

		int len = activity.dots.length;
		// Exactly one dot, the one at position, gets the selected image. If position is outside
		// the dots' range, every dot shows the normal image.
		for (int i = 0; i < len; i++) {
			if (i == position) {
				activity.dots[i]
						.setImageResource(R.drawable.log_dot_selected);
			} else {
				activity.dots[i]
						.setImageResource(R.drawable.log_dot_normal);
			}
		}
	}
}
