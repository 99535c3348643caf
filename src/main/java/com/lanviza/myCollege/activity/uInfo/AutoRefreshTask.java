/*
 * Puts the talk list into its auto-refresh state and then starts a refresh; FirstPageLoadCallback
 * posts it after the first page is shown.
 */
package com.lanviza.myCollege.activity.uInfo;

final class AutoRefreshTask implements Runnable {
    final FirstPageLoadCallback outer;

    AutoRefreshTask(FirstPageLoadCallback callback) {
        outer = callback;
    }

    @Override
    public final void run() {
        outer.activity.listView.setAutoRefresh();
        outer.activity.refresh();
    }
}
