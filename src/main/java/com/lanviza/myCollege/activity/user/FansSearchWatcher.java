/*
 * Reacts to edits in the fans search box: non-blank text searches the fans, blank text reloads the
 * full list in "F" mode, and the clear and search buttons swap visibility to match.
 */
package com.lanviza.myCollege.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyToast;

final class FansSearchWatcher implements TextWatcher
{
    final MyFansActivity activity;

    FansSearchWatcher(final MyFansActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(final Editable s)
    {
        // Trimming makes input of only spaces count as blank, so it reloads the list instead of
        // searching.
        final String searchKey = s.toString().trim();
        if (!CommonUtils.isBlank(searchKey))
        {
            // 进行搜索
            if (!CommonUtils.isEmptyList(activity.fansList))
            {
                activity.clearButton.setVisibility(View.GONE);
                activity.searchButton.setVisibility(View.VISIBLE);
                MyFansActivity.search(activity, searchKey);
            } else
            {
                // With no fans loaded there is nothing to search, so only a toast is shown and
                // both buttons keep their state.
                MyToast.makeText(activity.context, "\u60a8\u8fd8\u6ca1\u6709\u7c89\u4e1d\u5462~",
                    Toast.LENGTH_SHORT);
            }
        } else
        {
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.searchButton.setVisibility(View.GONE);
            // Every edit that leaves the box blank sends a new "F" request, for example deleting
            // the last character of a key.
            activity.loadFans("F");
        }
    }

    /**
     * Only afterTextChanged does work; this and onTextChanged are required by TextWatcher.
     */
    @Override
    public void beforeTextChanged(final CharSequence s, final int start,
            final int count, final int after)
    {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start,
            final int before, final int count)
    {

    }
}
