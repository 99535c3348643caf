/*
 * Starts or stops audio for one row and keeps the adapter's shared playingPosition and
 * playingEntity pointing at the last tapped row. Before switching rows it clears the checked flag
 * and progress of the row that was playing. It then drives the adapter's player and refreshes
 * every row.
 */
package com.lanviza.myCollege.adapter;

import android.view.View;

import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.widget.AudioPlayView;

final class PersonalHomeAudioPlayListener implements View.OnClickListener {

    final PersonalHomeAdapter adapter;
    private final ITalkEntity entity;
    private final int position;
    /**
     * Audio address played when the toggle ends up checked.
     */
    private final String audioUrl;

    PersonalHomeAudioPlayListener(PersonalHomeAdapter adapter, ITalkEntity entity, int position, String audioUrl) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
        this.audioUrl = audioUrl;
    }

    @Override
    public final void onClick(View v) {
        AudioPlayView audioPlayView = (AudioPlayView) v;
        // Mirrors the toggle onto the entity so a rebind draws it the same way.
        this.entity.setChecked(audioPlayView.isChecked());
        // No reset happens on the first tap ever (-1) or when the same row is tapped again.
        if (this.adapter.playingPosition != -1) {
            if (this.adapter.playingPosition != this.position) {
                int size = this.adapter.entities.size();
                // When the list is now shorter than the old index, the last row is taken instead,
                // e.g. old index 4 with 4 rows gives row 3.
                if (this.adapter.playingPosition < size) {
                    this.adapter.playingEntity = this.adapter.entities.get(this.adapter.playingPosition);
                } else {
                    this.adapter.playingEntity = this.adapter.entities.get(size - 1);
                }
                // The tapped entity is excluded so its new checked flag survives.
                if (this.adapter.playingEntity != null && this.adapter.playingEntity != this.entity) {
                    this.adapter.playingEntity.setChecked(false);
                    this.adapter.playingEntity.setProgress(0);
                }
            }
        }
        // Recorded before playing so later taps can find and reset this row.
        this.adapter.playingPosition = this.position;
        this.adapter.playingEntity = this.adapter.entities.get(this.adapter.playingPosition);
        // Plays or stops the audio depending on the toggle state.
        if (audioPlayView.isChecked()) {
            this.adapter.playerManager.play((AudioPlayView) v, this.audioUrl, this.position);
        } else {
            this.adapter.playerManager.stop();
            // Stopping clears the tapped row's flag and sets its progress back to 0.
            ITalkEntity entity = this.adapter.entities.get(this.position);
            if (entity != null) {
                entity.setChecked(false);
                entity.setProgress(0);
            }
        }
        // Redraws all rows so both changed rows show their new state.
        this.adapter.notifyDataSetChanged();
    }

}
