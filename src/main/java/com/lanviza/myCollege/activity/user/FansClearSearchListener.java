/*
 * Empties the fans search box on click; setting empty text also notifies any text watchers
 * attached to the box.
 */
package com.lanviza.myCollege.activity.user;

import android.view.View;

final class FansClearSearchListener implements View.OnClickListener
{
    final MyFansActivity activity;

    FansClearSearchListener(final MyFansActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view)
    {
        activity.searchText.setText("");
    }
}
