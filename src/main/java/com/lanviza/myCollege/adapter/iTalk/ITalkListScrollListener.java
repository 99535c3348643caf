/*
 * Pauses the shared PictureLoader while the list is dragged or flung and resumes it when scrolling
 * stops, and records each new scroll state in the adapter's loadedCount field, which
 * ProgressHandler compares with the idle state before redrawing rows.
 */
package com.lanviza.myCollege.adapter.iTalk;

import android.widget.AbsListView;

import com.lanviza.myCollege.manager.PictureLoader;

/**
 * listView滑动监听器
 * 
 *
 */
final class ITalkListScrollListener implements AbsListView.OnScrollListener {
    /** ListView适配器实体 */
    final ITalkListAdapter adapter;

    /**
     * 构造函数
     * 
     */
    ITalkListScrollListener(final ITalkListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
            final int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
        // Stored before the switch so every state change is recorded, including any state the
        // switch does not list.
        adapter.loadedCount = scrollState;
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                PictureLoader.getInstance().pauseLoading();
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                PictureLoader.getInstance().resumeLoading();
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                PictureLoader.getInstance().pauseLoading();
                break;
        }
    }

}
