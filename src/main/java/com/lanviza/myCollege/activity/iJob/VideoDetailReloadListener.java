/*
 * Retry hook for the load view. It fetches the comment list again from the first page through
 * loadEvals("F"), the same call the delete and send callbacks use.
 */
package com.lanviza.myCollege.activity.iJob;

import com.lanviza.myCollege.widget.LoadView.ReLoadDataListener;

final class VideoDetailReloadListener implements ReLoadDataListener {

    final VideoDetailActivity activity;

    VideoDetailReloadListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void reLoadData() {
        activity.loadEvals("F");
    }

}
