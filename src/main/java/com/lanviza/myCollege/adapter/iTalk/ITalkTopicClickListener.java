package com.lanviza.myCollege.adapter.iTalk;

import android.view.View;

/**
 * 话题点击事件监听器，点击话题时跳转到话题微记列表
 * 
 *
 */
final class ITalkTopicClickListener implements View.OnClickListener {
    /** ListView适配器 */
    final ITalkListAdapter adapter;

    /** 文本信息，点击事件中查询该话题下的微记列表 */
    private final String text;

    /**
     * 
     * 构造函数
     * 
     * @param text
     *            文本信息
     */
    ITalkTopicClickListener(final ITalkListAdapter adapter, final String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public final void onClick(final View v) {
        // Topic clicks go through the same handleTextClick as tags, with the clicked view passed
        // along.
        ITalkListAdapter.showImagePreview(adapter, text, v);
    }
}
