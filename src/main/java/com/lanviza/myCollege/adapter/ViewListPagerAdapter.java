package com.lanviza.myCollege.adapter;

import android.os.Parcelable;
import android.view.View;

import com.lanviza.myCollege.widget.guide.MyViewPager;
import com.lanviza.myCollege.widget.guide.PagerAdapter;

import java.util.ArrayList;

/**
 * Pages over a caller-owned list of views. Each view doubles as its own page key, so every entry
 * must be a distinct view.
 */
public final class ViewListPagerAdapter extends PagerAdapter {

    private ArrayList<View> views;

    public ViewListPagerAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public final int getCount() {
        return views.size();
    }

    @Override
    public final Object instantiateItem(View arg0, int arg1) {
        ((MyViewPager) arg0).addView(views.get(arg1));
        // The returned key is the added view itself, which isViewFromObject then compares by
        // identity.
        return views.get(arg1);
    }

    @Override
    public final void destroyItem(View arg0, int arg1, Object arg2) {
        ((MyViewPager) arg0).removeView(views.get(arg1));
    }

    @Override
    public final void finishUpdate(View arg0) {
    }

    @Override
    public final int getItemPosition(Object arg0) {

        return super.getItemPosition(arg0);
    }

    @Override
    public final Parcelable saveState() {
        return null;
    }

    @Override
    public final boolean isViewFromObject(View arg0, Object arg1) {
        // An identity match works only because instantiateItem returns the page view as its key.
        return arg0 == arg1;
    }

    @Override
    public final void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    @Override
    public final void startUpdate(View arg0) {
    }
}
