package com.lanviza.myCollege.activity.user;

import android.view.View;

final class ClearSearchListener2 implements View.OnClickListener
{
    final MyFansActivity activity;

    ClearSearchListener2(final MyFansActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view)
    {
        // Setting empty text notifies the field's TextWatchers, which then see a blank key.
        activity.searchText.setText("");
    }
}
