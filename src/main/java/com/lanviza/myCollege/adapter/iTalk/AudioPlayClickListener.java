/*
 * Toggles audio for one list row by keeping the row's entity in step with its AudioPlayView's
 * checked state and with the adapter's shared playingPosition and playingEntity. A click on a
 * different row first resets the entity that was playing, then this row becomes the playing one,
 * the message manager plays or stops, and notifyDataSetChanged redraws the list.
 */
package com.lanviza.myCollege.adapter.iTalk;

import android.view.View;

import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.widget.AudioPlayView;

/**
 * 音频播放或停止事件监听器
 * 
 *
 */
final class AudioPlayClickListener implements View.OnClickListener {
	/** ListView适配器 */
	final ITalkListAdapter adapter;

	/** listView的条目，位置信息 */
	private final int position;

	/** 音频链接 */
	private final String url;

	/** listView控件绑定的实体类 */
	private final ITalkEntity entity;

	/**
	 * 构造函数
	 * 
	 * @param entity 数据实体类
	 * @param position 界面下表位置
	 * @param url 播放链接
	 */
	AudioPlayClickListener(final ITalkListAdapter adapter, final ITalkEntity entity, final int position,
			final String url) {
		this.adapter = adapter;
		this.entity = entity;
		this.position = position;
		this.url = url;
	}

	@Override
	public final void onClick(final View v) {
		final AudioPlayView audioPlayView = (AudioPlayView) v;
		entity.setChecked(audioPlayView.isChecked());
		// 如果正在播放其他的则停止切换当前的
		if (adapter.playingPosition != -1 && adapter.playingPosition != position) {
			int listSize = adapter.entities.size();
			// A stored position past the end of the list, such as 5 with three entries, falls back
			// to the last entry, index 2.
			if (adapter.playingPosition < listSize) {
				adapter.playingEntity = adapter.entities.get(adapter.playingPosition);
			} else {
				adapter.playingEntity = adapter.entities.get(listSize - 1);
			}
			// The identity check keeps the clicked row's own entity from being reset.
			if (adapter.playingEntity != null && adapter.playingEntity != entity) {
				// 参数初始化一次
				adapter.playingEntity.setChecked(false);
				adapter.playingEntity.setProgress(0);
			}
		}
		adapter.playingPosition = position;
		adapter.playingEntity = adapter.entities.get(adapter.playingPosition);
		if (audioPlayView.isChecked()) {
			adapter.messageManager.play((AudioPlayView) v, url, position);
		} else {
			//停止先前正在播放的音频文件
			adapter.messageManager.stop();
			final ITalkEntity itemEntity = adapter.entities.get(position);
			if (itemEntity != null) {
				itemEntity.setChecked(false);
				itemEntity.setProgress(0);
			}
		}
		adapter.notifyDataSetChanged();
	}
}
