/*
 * Pauses image loading through the shared PictureLoader while the list is dragged or flinging, and
 * resumes it when scrolling stops. Each state change is also stored in the adapter's lastPosition,
 * which ProgressHandler checks before redrawing visible rows.
 */
package com.lanviza.myCollege.adapter;

import android.widget.AbsListView;

import com.lanviza.myCollege.manager.PictureLoader;

final class PersonalHomeScrollListener implements AbsListView.OnScrollListener {

    final PersonalHomeAdapter adapter;

    PersonalHomeScrollListener(PersonalHomeAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Required by the interface; nothing here depends on the visible range.
     */
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Stores the scroll state, not a row index; SCROLL_STATE_IDLE is 0, which is the value
        // ProgressHandler waits for.
        this.adapter.lastPosition = scrollState;
        PictureLoader loader = PictureLoader.getInstance();
        switch (scrollState) {
            // 开始滚动
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                loader.pauseLoading();
                break;
            // 正在滚动
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                loader.pauseLoading();
                break;
            // 滚动停止
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                loader.resumeLoading();
                break;
            // Unknown states change nothing about loading.
            default:
                break;
        }
    }

}
