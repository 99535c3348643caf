/*
 * Retries a failed load: each reLoadData call from the load view makes the detail activity fetch
 * its first evaluation page again.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.widget.LoadView.ReLoadDataListener;

final class ITalkDetailReloadListener implements ReLoadDataListener {
    final ITalkDetailActivity activity;

    ITalkDetailReloadListener(ITalkDetailActivity italkdetailactivity) {
        activity = italkdetailactivity;
    }

    @Override
    public final void reLoadData() {
    	activity.loadFirstEvalPage();
    }
}
