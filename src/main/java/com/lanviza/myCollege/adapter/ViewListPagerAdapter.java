/*
 * Pages a fixed list of prebuilt views inside a MyViewPager. Each page's object is the view
 * itself, added to the container when instantiated and removed when destroyed, so isViewFromObject
 * is a plain identity check. No pager state is saved or restored.
 */
package com.lanviza.myCollege.adapter;

import android.os.Parcelable;
import android.view.View;

import com.lanviza.myCollege.widget.guide.MyViewPager;
import com.lanviza.myCollege.widget.guide.PagerAdapter;

import java.util.ArrayList;

public final class ViewListPagerAdapter extends PagerAdapter {

    /**
     * Kept by reference, so later changes to the list change getCount and the views returned.
     */
    private ArrayList<View> views;

    public ViewListPagerAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public final int getCount() {
        return views.size();
    }

    @Override
    public final Object instantiateItem(View container, int position) {
        ((MyViewPager) container).addView(views.get(position));
        // The returned key is the same view just added, which isViewFromObject relies on.
        return views.get(position);
    }

    @Override
    public final void destroyItem(View container, int position, Object object) {
        ((MyViewPager) container).removeView(views.get(position));
    }

    @Override
    public final void finishUpdate(View container) {
    }

    @Override
    public final int getItemPosition(Object object) {

        // Delegates to the base class, so this override changes no behaviour.
        return super.getItemPosition(object);
    }

    @Override
    public final Parcelable saveState() {
        // Null means nothing is saved; restoreState accordingly ignores its input.
        return null;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view as its own key.
        return view == object;
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public final void startUpdate(View container) {
    }
}
