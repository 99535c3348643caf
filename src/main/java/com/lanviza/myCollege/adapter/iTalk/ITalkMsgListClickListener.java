/*
 * Resets the stored count of new post messages to zero, then opens the message list.
 */
package com.lanviza.myCollege.adapter.iTalk;

import android.content.Context;
import android.view.View;

import com.lanviza.myCollege.activity.iTalk.ITalkMsgListActivity;
import com.lanviza.myCollege.util.IntentUtils;

/**
 * 微记消息点击事件监听器，清空新消息数后跳转到微记消息列表
 * 
 *
 */
final class ITalkMsgListClickListener implements View.OnClickListener {
    /** ListView适配器 */
    final ITalkListAdapter adapter;

    /**
     * 构造函数
     * 
     */
    ITalkMsgListClickListener(final ITalkListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View v) {
        
        // The zero is written with commit, which saves synchronously, so it is stored before the
        // message list activity is launched.
        adapter.context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
                .putInt("italkNewMsgCount", 0).commit();
        IntentUtils.startActivity(adapter.context, ITalkMsgListActivity.class);
    }
}
