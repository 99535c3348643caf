/*
 * Caches the message TextView of one MyMsgAdapter row, kept as the row view's tag.
 */
package com.lanviza.myCollege.adapter.helper;

import android.widget.TextView;

final class MsgViewHolder {
    final MyMsgAdapter adapter;

    TextView textView;

    MsgViewHolder(MyMsgAdapter adapter) {
        this.adapter = adapter;
    }
}
