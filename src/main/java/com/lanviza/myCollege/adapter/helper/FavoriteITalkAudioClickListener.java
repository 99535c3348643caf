/*
 * Toggles audio playback for one favorite iTalk row while keeping the adapter's shared
 * playingPosition and currentEntity in step. The previously playing row is reset first. The
 * clicked row is then recorded and started or stopped through the adapter's audioManager, and
 * finally the whole list is redrawn.
 */
package com.lanviza.myCollege.adapter.helper;

import android.view.View;

import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.widget.AudioPlayView;

final class FavoriteITalkAudioClickListener implements View.OnClickListener {
	final MyFavoriteITalkAdapter	adapter;
	private final ITalkEntity		entity;
	private final String			path;
	private final int				position;

	FavoriteITalkAudioClickListener(MyFavoriteITalkAdapter adapter, ITalkEntity entity, int position, String path) {
		this.adapter = adapter;
		this.entity = entity;
		this.position = position;
		this.path = path;
	}

	@Override
	public void onClick(View v) {
		AudioPlayView audioPlayView = (AudioPlayView) v;
		entity.setChecked(audioPlayView.isChecked());

		// 停留位置变更或播放位置变更时初始化上一音频对象为未播放状态且进度从零显示
		if (adapter.playingPosition != -1 && adapter.playingPosition != position) {

			// A stored position can point past a list that has shrunk. For example, with 5
			// entities and playingPosition 7, index 4 is taken as the previous entry instead of
			// failing on index 7.
			int size = adapter.entities.size();
			// 播放位置超出列表范围时取最后一条
			if (adapter.playingPosition < size) {

				adapter.currentEntity = adapter.entities.get(adapter.playingPosition);

			} else {
				adapter.currentEntity = adapter.entities.get(size - 1);

			}
			
			// The identity check skips the reset when the previous entry is the clicked entity
			// itself, so its new checked state is kept.
			if (adapter.currentEntity != null && adapter.currentEntity != entity) {
				adapter.currentEntity.setChecked(false);
				// 将音频播放进度置零
				adapter.currentEntity.setProgress(0);
			}
		}
		// 记录当前播放位置
		adapter.playingPosition = position;
		// 重新加载当前需要播放的音频对象
		adapter.currentEntity = adapter.entities.get(adapter.playingPosition);
		// The entity was already given the view's checked state above, so play or stop here
		// matches what the row will show after the redraw.
		if (audioPlayView.isChecked()) {// 点击播放图标时如果选中为播放
			adapter.audioManager.play((AudioPlayView) v, path, position);
		} else {
			// 点击后停止播放
			adapter.audioManager.stop();
			// This local shadows the field and is reread by position, so the entry at position is
			// cleared even if it is a different object.
			ITalkEntity entity = adapter.entities.get(position);
			if (entity != null) {
				entity.setChecked(false);
				entity.setProgress(0);
			}
		}
		// 刷新列表的播放状态与进度
		adapter.notifyDataSetChanged();
	}
}
