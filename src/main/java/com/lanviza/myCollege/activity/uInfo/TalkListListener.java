/*
 * Forwards pull-down to refresh and pull-up to loadMore. Pull-up loads only when talkList holds at
 * least 20 items; with a null list or fewer items it does nothing.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.widget.xlistview.XListView;

final class TalkListListener implements XListView.IXListViewListener {
    final PersonalHomeActivity activity;

    TalkListListener(PersonalHomeActivity act) {
        activity = act;
    }

    @Override
    public final void onLoadMore() {
        if (activity.talkList != null && activity.talkList.size() >= 20) {
            activity.loadMore();
        }
    }

    @Override
    public final void onRefresh() {
        activity.refresh();
    }
}
