/*
 * Turns each player progress update into a message on the adapter's handler, so the update is
 * handled on that handler's thread.
 */
package com.lanviza.myCollege.adapter;

import android.os.Message;

import com.lanviza.myCollege.dialog.AudioCallback;

final class ProgressCallback implements AudioCallback {
    final PersonalHomeAdapter adapter;

    ProgressCallback(PersonalHomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onProgressUpdate(int progress, int max, int position) {
        Message message = this.adapter.handler.obtainMessage();
        // Layout read back by ProgressHandler: arg1 progress, arg2 max, what row position.
        message.arg1 = progress;
        message.arg2 = max;
        message.what = position;
        message.sendToTarget();
    }

}
