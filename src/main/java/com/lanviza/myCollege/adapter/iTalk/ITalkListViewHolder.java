/*
 * Holds the view references of one iTalk list row, so a recycled row can be refilled without
 * looking its views up again. The view fields are package-visible and stay null until code in this
 * package assigns them.
 */
package com.lanviza.myCollege.adapter.iTalk;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.myCollege.widget.AudioPlayView;
import com.lanviza.myCollege.widget.RoundImageView;

final class ITalkListViewHolder {
    /**
     * Owning adapter, fixed at construction. Nothing in this class reads it.
     */
    final ITalkListAdapter adapter;
    RoundImageView avatar;
    AudioPlayView audioPlayView;
    Button audioButton;
    ImageView audioIcon;
    View audioContainer;
    TextView contentText;
    View contentView;
    TextView durationText;
    TextView imageCountText;
    View imageContainer;
    TextView moreText;
    TextView nameText;
    TextView praiseText;
    Button praiseButton;
    TextView replyText;
    Button replyButton;
    RoundImageView replyAvatar1;
    RoundImageView replyAvatar2;
    RoundImageView replyAvatar3;
    TextView timeText;
    AudioPlayView videoPlayView;
    Button videoButton;
    ImageView videoIcon;
    View videoContainer;

	ITalkListViewHolder(ITalkListAdapter adapter) {
        this.adapter = adapter;
    }
}
