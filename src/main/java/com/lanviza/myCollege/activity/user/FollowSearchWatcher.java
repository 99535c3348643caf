/*
 * Reacts to edits in the follow search box: non-blank text hides the data view, shows the clear
 * button and searches follows, while blank text restores the data view, hides the clear button and
 * reloads follows.
 */
package com.lanviza.myCollege.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyToast;

final class FollowSearchWatcher implements TextWatcher
{
    final MyFolwActivity activity;

    FollowSearchWatcher(final MyFolwActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(final Editable s)
    {
        // Spaces-only input trims to blank and takes the reload path.
        final String searchKey = s.toString().trim();
        if (!CommonUtils.isBlank(searchKey))
        {
            // 进行搜索
            if (!CommonUtils.isEmptyList(activity.folwInfos))
            {
                activity.dataView.setVisibility(View.GONE);
                activity.clearButton.setVisibility(View.VISIBLE);
                activity.searchFollows(searchKey);
            } else
            {
                // Without loaded follows the search is skipped and only a toast appears; the views
                // keep their state.
                MyToast.makeText(activity.context, "\u60a8\u8fd8\u6ca1\u6709\u5173\u6ce8\u4efb\u4f55\u4eba\u5462~", Toast.LENGTH_SHORT);
            }
        } else
        {
            activity.dataView.setVisibility(View.VISIBLE);
            activity.clearButton.setVisibility(View.GONE);
            // Every edit ending in a blank box triggers a fresh load.
            activity.loadFollows();
        }
    }

    /**
     * Empty; required by TextWatcher.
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
