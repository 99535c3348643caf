/*
 * Caches the avatar, texts, reply button, image and count views of one message row, together with
 * the owning adapter, so a recycled row is refilled without new lookups. The view fields start
 * null and are assigned from within the package.
 */
package com.lanviza.myCollege.adapter.iTalk;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.myCollege.widget.RoundImageView;

public final class ITalkMsgViewHolder {
    final ITalkMsgAdapter adapter;
    RoundImageView avatar;
    TextView nameText;
    TextView timeText;
    TextView contentText;
    Button replyButton;
    ImageView imageView;
    TextView countText;
    
    public ITalkMsgViewHolder(ITalkMsgAdapter adapter) {
        this.adapter = adapter;
    }
}
