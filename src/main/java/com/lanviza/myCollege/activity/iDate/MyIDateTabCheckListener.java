/*
 * Switches MyIDateActivity between its two list fragments by hiding one and showing the other.
 * Each switch restarts the shown fragment with loadData("F"), so its list is fetched again every
 * time the tab is picked.
 */
package com.lanviza.myCollege.activity.iDate;

import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.lanviza.myCollege.R;

final class MyIDateTabCheckListener implements RadioGroup.OnCheckedChangeListener
{
    final MyIDateActivity activity;

    MyIDateTabCheckListener(MyIDateActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
        switch (checkedId)
        {
        case R.id.firstTabButton:
            transaction.hide(activity.joinFragment);
            transaction.show(activity.releaseFragment);
            activity.releaseFragment.loadData("F");
            break;
        case R.id.secondTabButton:
            transaction.hide(activity.releaseFragment);
            transaction.show(activity.joinFragment);
            activity.joinFragment.loadData("F");
            break;
        default:
            break;
        }
        // checkedTabId is stored even for unmatched ids. commitAllowingStateLoss lets the switch
        // happen after the activity state has been saved.
        activity.checkedTabId = checkedId;
        transaction.commitAllowingStateLoss();
    }
}
