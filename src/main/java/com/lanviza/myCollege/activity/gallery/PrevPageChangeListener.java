/*
 * Page-change listener for the image preview pager. All three of its callbacks are empty, so
 * scrolling or selecting a page changes nothing in ImagePrevActivity.
 */
package com.lanviza.myCollege.activity.gallery;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class PrevPageChangeListener implements OnPageChangeListener
{
	final ImagePrevActivity activity;
	
	PrevPageChangeListener(ImagePrevActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}
	@Override
	public void onPageSelected(int position)
	{
	}
}
