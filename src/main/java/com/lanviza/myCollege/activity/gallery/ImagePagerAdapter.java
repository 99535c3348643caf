package com.lanviza.myCollege.activity.gallery;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

final class ImagePagerAdapter extends PagerAdapter {
	private int count;
	private ArrayList<View> images;

	public ImagePagerAdapter(ImagePrevActivity startActivity,
			ArrayList<View> paramArrayList) {
		super();
		this.images = paramArrayList;

		// A null list gives a count of zero, so the pager shows no pages.
		if (paramArrayList == null)
			this.count = 0;
		else
			this.count = paramArrayList.size();
	}

	/**
	 * Positions are taken modulo the count, so each position maps back onto one of the held views.
	 */
	public final void destroyItem(View paramView, int paramInt,
			Object paramObject) {
		((ViewPager) paramView).removeView(this.images.get(paramInt
				% this.count));
	}

	public final void finishUpdate(View paramView) {
	}

	public final int getCount() {
		return this.count;
	}

	// POSITION_NONE: pages are rebuilt on every data change
	public final int getItemPosition(Object paramObject) {
		return -2;
	}

	/**
	 * The view is inserted at index 0. A failure to add it is swallowed, and the same view is
	 * still returned as the page key.
	 */
	public final Object instantiateItem(View paramView, int paramInt) {
		try {
			((ViewPager) paramView).addView(this.images.get(paramInt
					% this.count), 0);
		} catch (Exception localException) {
		}
		return this.images.get(paramInt % this.count);
	}

	/**
	 * The page key is the view itself, so an identity check is enough.
	 */
	public final boolean isViewFromObject(View paramView, Object paramObject) {
		return paramView == paramObject;
	}
}
