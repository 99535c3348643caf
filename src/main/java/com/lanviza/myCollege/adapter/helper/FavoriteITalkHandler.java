/*
 * Applies playback progress messages posted by FavoriteITalkProgressCallback, where what is the
 * row position, arg1 the progress and arg2 the maximum. The entity at that position takes both
 * values if it is checked. Only while the list is idle does it also copy them into every visible
 * checked item and rebind that row's view through the list adapter's getView.
 */
package com.lanviza.myCollege.adapter.helper;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanviza.myCollege.bean.listside.ITalkEntity;

/**
 * 更新推文音频播放各种状态
 */
final class FavoriteITalkHandler extends Handler {
	final MyFavoriteITalkAdapter	adapter;

	FavoriteITalkHandler(MyFavoriteITalkAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg != null) {
			int progress = msg.arg1;
			int itemPosition = msg.what;
			int maxProgress = msg.arg2;

			String pointStr = "handleMessage-----position=" + itemPosition;
			String progressStr = "handleMessage-----progress=" + progress + "---maxProgress=" + maxProgress;

			ITalkEntity entity = adapter.getEntity(itemPosition);
			// Only a checked entity takes the values, so a message for a row that was already
			// stopped leaves its zeroed progress alone.
			if (entity != null && entity.isChecked()) {
				entity.setProgress(progress);
				entity.setMaxProgress(maxProgress);

				String entityStr = "handleMessage-----entity=" + entity.getText();

			}

			// 列表静止时刷新可见条目
			if (adapter.pendingCount == 0) {

				int itemBgn = adapter.listView.getFirstVisiblePosition();
				int itemEnd = adapter.listView.getLastVisiblePosition();

				String visibleStr = "handleMessage-----FirstVisible=" + itemBgn + "---LastVisible=" + itemEnd;

				
				// Children are indexed relative to the first visible row: with first 10 and last
				// 13, positions 10 to 13 map to children 0 to 3.
				for (int i = itemBgn; i <= itemEnd; i++) {
					View itemView = adapter.listView.getChildAt(i - itemBgn);
					ITalkEntity item = (ITalkEntity) adapter.listView.getItemAtPosition(i);

					// 仅更新播放中的条目
					if (item != null && item.isChecked()) {

						String entityStr1 = "handleMessage--1---entity=" + item.getText();
						String checkedStr = "handleMessage--1---isChecked=" + item.isChecked();

						item.setProgress(progress);
						item.setMaxProgress(maxProgress);

						String indexStr = "handleMessage--1---getView.i=" + i;

						// Passing the visible child as the convert view makes the adapter rebind
						// that view in place, without redrawing the whole list.
						adapter.listView.getAdapter().getView(i, itemView, adapter.listView);
					}
				}

				return;
			}
		}
	}
}
