/*
 * Responds to a touched letter on the follow list's side index bar by showing it in a hint view,
 * hiding that hint one second after the last touch, and scrolling to the letter's rows.
 */
package com.lanviza.myCollege.activity.user;

import android.view.View;

import com.lanviza.myCollege.widget.listsideBar.ListsideBar.OnTouchingLetterChangedListener;

final class LetterChangedListener implements OnTouchingLetterChangedListener
{
    final MyFolwActivity activity;

    LetterChangedListener(final MyFolwActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(final String s)
    {
        activity.letterHint.setText(s);
        activity.letterHint.setVisibility(View.VISIBLE);
        // Removing the pending hide task restarts the one-second timer, so sliding across letters
        // keeps the hint visible.
        activity.handler.removeCallbacks(activity.hideTask);
        activity.handler.postDelayed(activity.hideTask, 1000L);
        // A negative index means no row for the letter, and the list stays put.
        if (activity.indexOfLetter(s) >= 0)
        {
            final int position = activity.indexOfLetter(s);
            activity.listView.setSelection(position);
        }
    }
}
