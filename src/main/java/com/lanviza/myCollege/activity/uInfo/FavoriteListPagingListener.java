/*
 * Connects the list's pull gestures to MyFavoriteFragment. Load-more asks for more only when at
 * least 20 favorites are held, and pull-to-refresh runs only on a non-empty list.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.widget.xlistview.XListView;

final class FavoriteListPagingListener implements XListView.IXListViewListener {

    final MyFavoriteFragment owner;

    FavoriteListPagingListener(MyFavoriteFragment myFavoriteFragment) {
        owner = myFavoriteFragment;
    }

    @Override
    public void onLoadMore() {
        // With, for example, 12 favorites the check fails and nothing is requested.
        if (owner.favorites != null && owner.favorites.size() >= 20) {
            owner.requestFavorites("M");
        }
    }

    @Override
    public void onRefresh() {
        if (owner.favorites != null && owner.favorites.size() > 0) {
            owner.autoRefreshFavorites(false);
        }
    }
}
