/*
 * Lets the fragment's LoadView restart loading: reLoadData calls loadData("F"), which shows the
 * progress view and fetches the first page again.
 */
package com.lanviza.myCollege.activity.iDate;

import com.lanviza.myCollege.widget.LoadView;

final class AllFragmentReloadListener implements LoadView.ReLoadDataListener
{
    final MyIDateAllFragment fragment;

    AllFragmentReloadListener(MyIDateAllFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void reLoadData()
    {
        fragment.loadData("F");
    }
}
