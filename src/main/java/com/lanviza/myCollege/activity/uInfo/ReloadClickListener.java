/*
 * Re-requests the first page of the profile's talk list when the load view asks for its data to be
 * loaded again.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.widget.LoadView;

/**
 * 加载视图监听
 */
final class ReloadClickListener implements LoadView.ReLoadDataListener {
    final PersonalHomeActivity activity;

    ReloadClickListener(PersonalHomeActivity act) {
        activity = act;
    }

    @Override
    public final void reLoadData() {
        activity.reloadFirstPage();
    }
}
