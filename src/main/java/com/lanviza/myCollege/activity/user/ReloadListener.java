/*
 * Reloads the fans list in "F" mode, the same mode a blank search box uses, when the load view's
 * reload hook fires.
 */
package com.lanviza.myCollege.activity.user;

import com.lanviza.myCollege.widget.LoadView.ReLoadDataListener;

final class ReloadListener implements ReLoadDataListener
{
    final MyFansActivity activity;

    ReloadListener(final MyFansActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void reLoadData()
    {
        activity.loadFans("F");
    }
}
