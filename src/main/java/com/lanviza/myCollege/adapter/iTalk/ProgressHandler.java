package com.lanviza.myCollege.adapter.iTalk;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;

import com.lanviza.myCollege.bean.listside.ITalkEntity;

/**
 * 音频播放进度Handler，更新列表中正在播放条目的进度
 * 
 *
 */
final class ProgressHandler extends Handler {
    /** ListView适配器实体类 */
    final ITalkListAdapter adapter;

    /**
     * 构造函数
     * 
     * @param adapter
     *            适配器实体类
     */
    ProgressHandler(final ITalkListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void handleMessage(final Message msg) {
        if (msg != null) {
            // what holds the row position set by ProgressMessageCallback.
            int position = msg.what;
            int progress = msg.arg1;
            int maxProgress = msg.arg2;
            String positionText = "handleMessage-----position=" + position;
            String progressText = "handleMessage-----progress=" + progress + "---maxProgress=" + maxProgress;
            // Exceptions from getEntity are swallowed, so a stale position still lets the visible
            // rows refresh below.
            try {
                ITalkEntity entity = adapter.getEntity(position);
                // Only an entity still marked as playing takes the new values.
                if (entity != null && entity.isChecked()) {
                    entity.setProgress(progress);
                    entity.setMaxProgress(maxProgress);
                }
            } catch (Exception e) {

            }
            // 只在静止状态下才调用
            if (adapter.loadedCount == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                // Rows are walked by adapter position. getChildAt needs the offset from the first
                // visible row, e.g. position 12 with first visible 10 is child 2.
                int firstVisible = adapter.listView.getFirstVisiblePosition();
                int lastVisible = adapter.listView.getLastVisiblePosition();
                String visibleText = "handleMessage-----FirstVisible=" + firstVisible + "---LastVisible=" + lastVisible;
                for (int i = firstVisible; i <= lastVisible; i++) {
                    View view = adapter.listView.getChildAt(i - firstVisible);
                    ITalkEntity itemEntity = (ITalkEntity) adapter.listView.getItemAtPosition(i);
                    if (itemEntity != null) {
                        String entityText = "handleMessage--1---entity=" + itemEntity.getText() + "check=" + itemEntity.isChecked();
                    } else {
                        continue;
                    }
                    if (itemEntity != null) {
                        // Every visible checked row receives this progress, not only the row at
                        // position.
                        if (itemEntity.isChecked()) {
                            String checkedEntityText = "handleMessage--1---entity=" + itemEntity.getText() + "check="
                                    + itemEntity.isChecked() + "position==" + i + "progress=" + itemEntity.getProgress()
                                    + "max" + itemEntity.getMaxProgress();
                            String checkedText = "handleMessage--1---isChecked=" + itemEntity.isChecked();
                            // A progress of -1 resets the row: it is unchecked, and its progress
                            // and max go to 0.
                            if (progress == -1) {
                                itemEntity.setChecked(false);
                                itemEntity.setProgress(0);
                                itemEntity.setMaxProgress(0);
                            } else {
                                itemEntity.setProgress(progress);
                                itemEntity.setMaxProgress(maxProgress);
                            }
                            String getViewText = "handleMessage--1---getView.i=" + i + "progress" + itemEntity.getProgress()
                                    + "max=" + itemEntity.getMaxProgress();
                            // The on-screen child is passed as convertView, which redraws just
                            // this row instead of notifying the whole list.
                            adapter.listView.getAdapter().getView(i, view, adapter.listView);
                        }
                    }
                }
            }
        }
    }
}
