/*
 * Each instance holds one adapter and one image URL, both fixed when the listener is built, and
 * passes them on to the adapter whenever its view is clicked.
 */
package com.lanviza.myCollege.adapter.iTalk;

import android.view.View;

/**
 * 转发内容图片点击事件监听器，点击时预览该图片
 * 
 *
 */
final class ITalkForwardImageClickListener implements View.OnClickListener {
    /** ListView适配器 */
    final ITalkListAdapter adapter;

    /** 图片地址，点击时预览 */
    private final String imageUrl;

    /**
     * 
     * 构造函数
     * 
     * @param imageUrl
     *            图片地址
     */
    ITalkForwardImageClickListener(final ITalkListAdapter adapter, final String imageUrl) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void onClick(final View v) {
        // Static call with the adapter passed in explicitly; the listener keeps no other state, so
        // one instance can serve repeated clicks.
        ITalkListAdapter.showImagePreview(adapter, imageUrl, v);
    }
}
