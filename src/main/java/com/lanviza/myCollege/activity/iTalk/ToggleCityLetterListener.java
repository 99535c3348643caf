/*
 * Responds to a touch on the letter side bar by showing the letter in the tip view and scrolling
 * the city list to that letter's position.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.view.View;

import com.lanviza.myCollege.widget.listsideBar.ListsideBar.OnTouchingLetterChangedListener;

/**
 * 字母列表滑动的类
 */
final class ToggleCityLetterListener implements
        OnTouchingLetterChangedListener {
    final ToggleCityActivity activity;

    ToggleCityLetterListener(ToggleCityActivity activity)
    {
        this.activity = activity;
    }

    public final void onTouchingLetterChanged(String name) {
        this.activity.tipText.setText(name);
        this.activity.tipText.setVisibility(View.VISIBLE);

        // Removing before posting leaves one pending run of pinnedHeaderHelper, whose 1000 ms
        // delay restarts on each letter change.
        this.activity.handler.removeCallbacks(this.activity.pinnedHeaderHelper);
        this.activity.handler.postDelayed(this.activity.pinnedHeaderHelper, 1000L);
        // A negative position means no city sits under that letter, and the list then stays where
        // it is.
        if (this.activity.findLetterPosition(name) >= 0) {
            int index = this.activity.findLetterPosition(name);
            this.activity.cityList.setSelection(index);
        }
    }

}
