/*
 * Retry hook for the LoadView default page: a tap reloads the job video list from the first page
 * through loadFirstPage.
 */
package com.lanviza.myCollege.activity.iJob;

import com.lanviza.myCollege.widget.LoadView;

final class IJobTabReloadListener implements LoadView.ReLoadDataListener {

    final IJobTabActivity activity;

    IJobTabReloadListener(IJobTabActivity tabActivity) {
        this.activity = tabActivity;
    }


    /**
     * 缺省页的点击事件
     */
    @Override
    public final void reLoadData() {
        activity.loadFirstPage();
    }

}
