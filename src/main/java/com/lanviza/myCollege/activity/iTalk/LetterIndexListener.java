/*
 * Drives the contact list from the side letter bar by showing the touched letter, restarting a
 * delayed task and jumping the list to that letter.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.view.View;

import com.lanviza.myCollege.widget.listsideBar.ListsideBar;

/**
 * 字母索引监听器
 *
 */

final class LetterIndexListener implements
        ListsideBar.OnTouchingLetterChangedListener {
    final AtUserListActivity activity;
    LetterIndexListener(AtUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTouchingLetterChanged(String s) {
        activity.letterHint.setText(s);
        activity.letterHint.setVisibility(View.VISIBLE);
        // Removing the pending task before reposting keeps a single queued run, 1000 ms after the
        // latest letter change.
        activity.contactLoader.removeCallbacks(activity.headerHelper);
        activity.contactLoader.postDelayed(activity.headerHelper, 1000);
        // A negative position means there is no entry for that letter, so the list stays where it
        // is.
        if (activity.findLetterPosition(s) >= 0) {
            int position = activity.findLetterPosition(s);
            activity.listView.setSelection(position);
        }
    }
}
