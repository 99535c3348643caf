/*
 * Records MyFavoriteFragment's scroll position each time scrolling stops. It stores the first
 * visible position and the top offset of the first child view in the fragment's listPosition pair,
 * creating that pair on first use.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.view.View;
import android.widget.AbsListView;

import com.lanviza.myCollege.manager.PairHolder;

final class FavoriteScrollListener implements AbsListView.OnScrollListener {

    final MyFavoriteFragment owner;

    FavoriteScrollListener(MyFavoriteFragment myFavoriteFragment) {
        owner = myFavoriteFragment;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // remember the scroll position once scrolling has stopped
        if (scrollState == SCROLL_STATE_IDLE) {
            int first = owner.listView.getFirstVisiblePosition();
            // The offset stays 0 when favorites is null or no child exists, so the pair becomes
            // (first visible position, 0).
            int second = 0;
            if (owner.favorites != null) {
                View view = owner.listView.getChildAt(0);
                // getTop is negative when the first row is partly scrolled off, e.g. -40 for a row
                // whose top is 40 pixels above the list's edge.
                second = view == null ? 0 : view.getTop();
            }
            if (owner.listPosition == null) {
                owner.listPosition = new PairHolder();
            }
            owner.listPosition.setFirst(first);
            owner.listPosition.setSecond(second);
        }
    }
}
