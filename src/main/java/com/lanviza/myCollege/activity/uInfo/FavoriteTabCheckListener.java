/*
 * Switches the favorites screen between three fragments when a tab is checked. It records the
 * checked id, hides the two other fragments, shows the chosen one and asks it to load with flag
 * "F". An id outside the three still commits a transaction that changes nothing.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.R;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

final class FavoriteTabCheckListener implements RadioGroup.OnCheckedChangeListener {

    private final MyFavoriteActivity activity;

    FavoriteTabCheckListener(MyFavoriteActivity a) {
        activity = a;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.selectedTabId = checkedId;
        FragmentTransaction transaction = activity.fragmentManager
                .beginTransaction();
        switch (checkedId) {
            case R.id.third:
                transaction.hide(activity.topicFragment);
                transaction.hide(activity.articleFragment);
                transaction.show(activity.userFragment);
                activity.userFragment.loadFavorites("F");
                break;
            case R.id.first:
                transaction.hide(activity.topicFragment);
                transaction.hide(activity.userFragment);
                transaction.show(activity.articleFragment);
                activity.articleFragment.loadData("F");
                break;
            case R.id.second:
                transaction.hide(activity.userFragment);
                transaction.hide(activity.articleFragment);
                transaction.show(activity.topicFragment);
                activity.topicFragment.refreshFavorites("F");
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state is
        // saved, with the change possibly lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
