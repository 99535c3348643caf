/*
 * Responds to touches on the letter side bar: shows the touched letter in the hint view, restarts
 * a one-second delayed post of searchHandler, and scrolls the pinned list to that letter's
 * position when one exists.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.view.View;

import com.lanviza.myCollege.widget.listsideBar.ListsideBar.OnTouchingLetterChangedListener;

final class SideBarLetterListener implements OnTouchingLetterChangedListener {

    private final SchoListActivity activity;

    SideBarLetterListener(SchoListActivity a) {
        activity = a;
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        activity.letterHint.setText(letter);
        activity.letterHint.setVisibility(View.VISIBLE);
        // Removing before posting means repeated touches push the delay back, so the task runs
        // once, one second after the last letter change.
        activity.mainHandler.removeCallbacks(activity.searchHandler);
        activity.mainHandler.postDelayed(activity.searchHandler, 1000L);
        // A negative position means no entry has that letter, and the list stays where it is.
        if (activity.positionOfLetter(letter) >= 0) {
            int position = activity.positionOfLetter(letter);
            activity.pinnedListView.setSelection(position);
        }
    }
}
