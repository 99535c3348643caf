/*
 * Forwards a click on a list item to the adapter's actionListener by calling onDetailClick with
 * the post captured at construction; when the adapter has no actionListener the click does
 * nothing.
 */
package com.lanviza.myCollege.adapter.iTalk;

import android.view.View;

import com.lanviza.myCollege.bean.iTalk.ITalkInfo;

/**
 * 列表项事件监听器 class
 * 
 *
 */
final class ITalkInfoClickListener implements View.OnClickListener {
    /** ListView适配器 */
    final ITalkListAdapter adapter;

    /** 微记信息实体类 */
    private final ITalkInfo info;

    /**
     * 构造函数
     * 
     */
    ITalkInfoClickListener(final ITalkListAdapter adapter, final ITalkInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    /**
     * 实现View.OnClickListener接口,点击后将微记信息回调给监听器
     */
    @Override
    public final void onClick(final View v) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onDetailClick(info);
        }
    }
}
