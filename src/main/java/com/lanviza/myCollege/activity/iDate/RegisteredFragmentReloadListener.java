/*
 * Lets the fragment's LoadView restart loading. reLoadData calls loadData("F"), which shows the
 * progress view and fetches the first page of the list again.
 */
package com.lanviza.myCollege.activity.iDate;

import com.lanviza.myCollege.widget.LoadView;

final class RegisteredFragmentReloadListener implements LoadView.ReLoadDataListener
{
    final MyIDateRegisteredFragment fragment;

    RegisteredFragmentReloadListener(MyIDateRegisteredFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void reLoadData()
    {
        fragment.loadData("F");
    }
}
