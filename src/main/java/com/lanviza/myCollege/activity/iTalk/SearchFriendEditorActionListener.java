/*
 * Starts a keyword search when the keyboard's search action is pressed, hiding the keyboard first.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

/**
 * 高校好友监听键盘动作的类
 */
final class SearchFriendEditorActionListener implements OnEditorActionListener {

    final SearchFriendActivity activity;

    SearchFriendEditorActionListener(SearchFriendActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView oper, int action, KeyEvent code) {
        // Unlike the search button, this runs whichever tab is selected.
        if (action == EditorInfo.IME_ACTION_SEARCH) {
            SearchFriendActivity.hideSoftKeyboard(this.activity);
            SearchFriendActivity.searchByKeyword(this.activity);
        }

        // Returns false so the action is not reported as consumed.
        return false;
    }
}
