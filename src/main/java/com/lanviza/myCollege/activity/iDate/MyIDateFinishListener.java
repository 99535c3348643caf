/*
 * A click handler that saves the activity's refreshNeeded flag under the preference key
 * "refreshIDate" with a synchronous commit, then finishes MyIDateActivity.
 */
package com.lanviza.myCollege.activity.iDate;

import android.view.View;

final class MyIDateFinishListener implements View.OnClickListener
{
    final MyIDateActivity activity;

    MyIDateFinishListener(MyIDateActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.preferences.edit().putBoolean("refreshIDate", activity.refreshNeeded).commit();
        activity.finish();
    }
}
