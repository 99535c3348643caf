/*
 * Delayed step that puts the favorites list into its auto-refresh state and asks the fragment for
 * a refresh request.
 */
package com.lanviza.myCollege.activity.uInfo;

final class FavoriteAutoRefreshTask implements Runnable {

    private final FavoriteIDateFirstPageCallback callback;

    FavoriteAutoRefreshTask(FavoriteIDateFirstPageCallback c) {
        callback = c;
    }

    @Override
    public void run() {
        callback.fragment.listView.setAutoRefresh();
        callback.fragment.autoRefreshFavorites(true);
    }
}
