package com.lanviza.myCollege.adapter.iTalk;

import android.os.Message;

import com.lanviza.myCollege.dialog.AudioCallback;

/**
 * 音频播放进度回调，将进度信息发送给适配器的Handler
 * 
 *
 */
final class ProgressMessageCallback implements AudioCallback {
    /** ListView适配器实体类 */
    final ITalkListAdapter adapter;

    /**
     * 构造函数
     * 
     * @param adapter
     *            适配器实体类
     */
    ProgressMessageCallback(final ITalkListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onProgressUpdate(final int progress, final int max, final int currPos) {
        // arg1 carries progress and arg2 carries max. what carries the list position, not a
        // message type.
        Message msg = adapter.handler.obtainMessage();
        msg.arg1 = progress;
        msg.arg2 = max;
        msg.what = currPos;
        msg.sendToTarget();
    }
}
