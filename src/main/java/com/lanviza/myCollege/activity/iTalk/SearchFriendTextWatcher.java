/*
 * Shows the search button only while the keyword field holds non-blank text.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanviza.myCollege.util.CommonUtils;

/**
 * 搜索框的内容变化的类
 */
final class SearchFriendTextWatcher implements TextWatcher {
    final SearchFriendActivity activity;

    SearchFriendTextWatcher(SearchFriendActivity activity)
    {
        this.activity = activity;
    }

    // 文本内容改变之后
    public void afterTextChanged(Editable editable) {
        // Trimmed first, so input of only spaces hides the button, while "  ab " keeps it visible.
        String input = editable.toString().trim();
        if (!CommonUtils.isBlank(input)) {
            activity.searchButton.setVisibility(View.VISIBLE);
        } else {
            activity.searchButton.setVisibility(View.GONE);
        }
    }

    /**
     * Only the final text matters, so the before and during callbacks are empty.
     */
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    // 文本内容改变的时候
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
