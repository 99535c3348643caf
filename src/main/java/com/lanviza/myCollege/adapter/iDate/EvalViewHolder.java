/*
 * Caches the views of one comment row, including the reply-name layout, so
 * IDateDetailEvalAdapter.getView can reuse recycled rows through the view tag.
 */
package com.lanviza.myCollege.adapter.iDate;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviza.myCollege.widget.RoundImageView;

final class EvalViewHolder {

    final IDateDetailEvalAdapter adapter;
    RoundImageView avatar;
    LinearLayout replyLayout;
    TextView nickNameView;
    TextView replyNameView;
    TextView timeView;
    TextView contentView;

    EvalViewHolder(IDateDetailEvalAdapter adapter) {
        super();
        this.adapter = adapter;
    }

}
