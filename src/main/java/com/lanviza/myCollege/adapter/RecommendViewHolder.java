/*
 * Holds the avatar, name, description and checkbox of one recommend row; only the adapter is set
 * at construction.
 */
package com.lanviza.myCollege.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.lanviza.myCollege.widget.RoundImageView;

final class RecommendViewHolder {
    final RecommendAdapter adapter;
    RoundImageView avatarImage;
    TextView nameText;
    TextView descText;
    CheckBox checkBox;

    private RecommendViewHolder(RecommendAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Ignores the byte argument and delegates to the private constructor.
     */
    RecommendViewHolder(RecommendAdapter adapter, byte b) {
        this(adapter);
    }

}
