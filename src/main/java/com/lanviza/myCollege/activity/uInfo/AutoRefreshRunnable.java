/*
 * Runs the delayed auto-refresh of the video favorites: it puts the fragment's list into its
 * refreshing state, then sends a refresh request marked as automatic.
 */
package com.lanviza.myCollege.activity.uInfo;

final class AutoRefreshRunnable implements Runnable {

    final FavoriteVideoLoadCallback owner;

    AutoRefreshRunnable(FavoriteVideoLoadCallback favoriteVideoLoadCallback) {
        owner = favoriteVideoLoadCallback;
    }

    @Override
    public void run() {
        owner.owner.listView.setAutoRefresh();
        MyFavoriteVideoFragment.refreshFavorites(owner.owner, true);
    }
}
