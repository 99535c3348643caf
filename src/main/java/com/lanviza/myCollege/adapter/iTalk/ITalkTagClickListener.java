package com.lanviza.myCollege.adapter.iTalk;

import android.view.View;

/**
 * 标识点击事件监听器，点击事件为查询微记列表
 * 
 *
 */
final class ITalkTagClickListener implements View.OnClickListener {
    /** ListView适配器 */
    final ITalkListAdapter adapter;

    /** 文本信息，点击事件中查询该信息 */
    private final String text;

    /**
     * 构造函数
     * 
     * @param text 文本信息
     */
    ITalkTagClickListener(final ITalkListAdapter adapter, final String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public final void onClick(final View v) {
        // Tags and topics share handleTextClick, which also receives the clicked view.
        ITalkListAdapter.showImagePreview(adapter, text, v);
    }
}
