/*
 * Applies audio progress messages to the list. The entity at the message's position stores
 * progress and max only while it is checked. Only when the list is idle does every visible checked
 * row also get the values and get re-rendered through the adapter's getView.
 */
package com.lanviza.myCollege.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanviza.myCollege.bean.listside.ITalkEntity;

final class ProgressHandler extends Handler {
    final PersonalHomeAdapter adapter;

    ProgressHandler(PersonalHomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void handleMessage(Message msg) {
        // A null message is ignored.
        if (msg == null) {
            return;
        }
        int position = msg.what;
        int progress = msg.arg1;
        int maxProgress = msg.arg2;
        String msgStr = "handleMessage-----position=" + position;
        String msgStr2 = "handleMessage-----progress=" + progress + "---maxProgress=" + maxProgress;
        // A null or unchecked entity is left unchanged.
        ITalkEntity entity = this.adapter.getEntity(position);
        if (entity != null && entity.isChecked()) {
            // Stores the progress and max progress.
            entity.setProgress(progress);
            entity.setMaxProgress(maxProgress);
            String msgStr3 = "handleMessage-----entity=" + entity.getText();
        }
        // Holds the last scroll state from PersonalHomeScrollListener; anything but 0 (idle)
        // returns without redrawing visible rows.
        if (this.adapter.lastPosition != 0) {
            return;
        }
        int firstVisible = this.adapter.listView.getFirstVisiblePosition();
        int lastVisible = this.adapter.listView.getLastVisiblePosition();
        String visibleRangeDesc = "handleMessage-----FirstVisible=" + firstVisible + "---LastVisible=" + lastVisible;
        // getChildAt counts from the first visible row, hence i - firstVisible: first 4, last 7
        // maps positions 4 to 7 onto children 0 to 3.
        for (int i = firstVisible; i <= lastVisible; i++) {
            View view = this.adapter.listView.getChildAt(i - firstVisible);
            // Cast assumes every visible item is an ITalkEntity.
            ITalkEntity rowEntity = (ITalkEntity) this.adapter.listView.getItemAtPosition(i);
            if (rowEntity != null && rowEntity.isChecked()) {
                String rowTextDesc = "handleMessage--1---entity=" + rowEntity.getText();
                String rowCheckedDesc = "handleMessage--1---isChecked=" + rowEntity.isChecked();
                // Every visible checked row receives the same values, not only the row at
                // position.
                rowEntity.setProgress(progress);
                rowEntity.setMaxProgress(maxProgress);
                String rowPositionDesc = "handleMessage--1---getView.i=" + i;
                // The existing child is passed as the convertView so the adapter can rebind it;
                // the returned view is not attached anywhere.
                this.adapter.listView.getAdapter().getView(i, view, this.adapter.listView);
            }
        }
    }

}
