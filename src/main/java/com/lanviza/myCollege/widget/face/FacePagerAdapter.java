/*
 * Serves a fixed, prebuilt list of page views to a ViewPager. Each view is added to the pager when
 * its position is created and removed when it is destroyed. The view itself is the page key, which
 * isViewFromObject compares by identity. The list is held by reference, so the page count follows
 * it.
 */
package com.lanviza.myCollege.widget.face;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class FacePagerAdapter extends PagerAdapter {
    private List<View> pageViews;

    public FacePagerAdapter(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(pageViews.get(position));
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return (arg0 == arg1);
    }

    @Override
    public int getItemPosition(Object object) {
        // Keeps the default, which reports every page as unchanged, so later changes to the list
        // do not rebuild pages already created.
        return super.getItemPosition(object);
    }
}
