/*
 * Feeds a fixed list of prebuilt page views to a ViewPager, adding a view when a page is
 * instantiated and removing it when the page is destroyed. Each page object is the view itself, so
 * isViewFromObject compares by identity. The count is fixed at construction from the list size, or
 * 0 for a null list.
 */
package com.lanviza.myCollege.activity.gallery;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

final class ImagePagerAdapter extends PagerAdapter {
	private int count;
	private ArrayList<View> images;

	public ImagePagerAdapter(ImagePrevActivity startActivity,
			ArrayList<View> views) {
		super();
		this.images = views;

		if (views == null)
			this.count = 0;
		else
			this.count = views.size();
	}

	public final void destroyItem(View container, int position,
			Object object) {
		((ViewPager) container).removeView(this.images.get(position
				% this.count));
	}

	public final void finishUpdate(View container) {
	}

	public final int getCount() {
		return this.count;
	}

	// POSITION_NONE: pages are rebuilt on every data change
	public final int getItemPosition(Object object) {
		return -2;
	}

	/**
	 * The view is added at child index 0, and any exception from addView is ignored. The same view
	 * is still returned so the pager can match it.
	 */
	public final Object instantiateItem(View container, int position) {
		try {
			((ViewPager) container).addView(this.images.get(position
					% this.count), 0);
		} catch (Exception e) {
		}
		return this.images.get(position % this.count);
	}

	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
