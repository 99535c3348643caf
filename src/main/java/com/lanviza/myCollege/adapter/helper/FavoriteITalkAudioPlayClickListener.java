/*
 * Runs the same play/stop toggle as FavoriteITalkAudioClickListener for another audio view of a
 * favorite iTalk row. It first resets any other row recorded in the adapter's playingPosition. It
 * then stores the clicked position and entity as the adapter's current ones, and either starts
 * audioManager on this path or stops it and clears the row.
 */
package com.lanviza.myCollege.adapter.helper;

import android.view.View;

import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.widget.AudioPlayView;

// 点击音频播放时 
final class FavoriteITalkAudioPlayClickListener implements View.OnClickListener {
	final MyFavoriteITalkAdapter	adapter;
	private final ITalkEntity		entity;
	private final String			path;
	private final int				position;

	FavoriteITalkAudioPlayClickListener(MyFavoriteITalkAdapter adapter, ITalkEntity entity, int position, String path) {
		this.adapter = adapter;
		this.entity = entity;
		this.position = position;
		this.path = path;
	}

	@Override
	public void onClick(View v) {
		AudioPlayView audioPlayView = (AudioPlayView) v;
		// 点击播放时动态处理是否选中播放状态
		entity.setChecked(audioPlayView.isChecked());

		// 点击位置与上次播放位置不一致时将上次播放音频对象置为停止播放状态
		if (adapter.playingPosition != -1 && adapter.playingPosition != position) {

			// Example: with 3 entities and a stale playingPosition of 5, entities.get(2) is used
			// so the lookup stays in range.
			int size = adapter.entities.size();
			// 播放位置超出列表范围时取最后一条
			if (adapter.playingPosition < size) {

				adapter.currentEntity = adapter.entities.get(adapter.playingPosition);

			} else {
				adapter.currentEntity = adapter.entities.get(size - 1);

			}

			// Clearing progress as well as the checked flag makes the old row show zero after
			// notifyDataSetChanged rather than its last reported progress.
			if (adapter.currentEntity != null && adapter.currentEntity != entity) {
				adapter.currentEntity.setChecked(false);
				// 将音频播放进度置零
				adapter.currentEntity.setProgress(0);
			}
		}
		// 存储当前对象和当前位置
		adapter.playingPosition = position;
		// 重新加载当前需要播放的音频对象
		adapter.currentEntity = adapter.entities.get(adapter.playingPosition);
		if (audioPlayView.isChecked()) {// 点击播放图标时如果选中为播放
			// The position passed to play is what later comes back as the message's what field,
			// letting the handler find this row.
			adapter.audioManager.play((AudioPlayView) v, path, position);
		} else {
			// 点击后停止播放
			adapter.audioManager.stop();
			// Reread by position rather than using the captured entity, so the cleared item is the
			// one the list now holds at that index.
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
