/*
 * Maps the XListView gestures onto MyIDateAllFragment.loadData. A pull-up asks for more with "M"
 * only once at least 10 entries are loaded. A pull-down re-fetches with "R" only when the list
 * already holds entries.
 */
package com.lanviza.myCollege.activity.iDate;

import com.lanviza.myCollege.widget.xlistview.XListView;

final class AllFragmentListViewListener implements XListView.IXListViewListener
{
    final MyIDateAllFragment fragment;

    AllFragmentListViewListener(MyIDateAllFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore()
    {
        if (fragment.dateList != null && fragment.dateList.size() >= 10)
        {
            fragment.loadData("M");
        }
    }

    @Override
    public void onRefresh()
    {
        if (fragment.dateList != null && fragment.dateList.size() > 0)
        {
            fragment.loadData("R");
        }
    }
}
