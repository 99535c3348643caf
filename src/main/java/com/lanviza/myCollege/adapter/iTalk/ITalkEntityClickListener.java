/*
 * On click, converts the row's ITalkEntity to an ITalkInfo with ITalkConverter and passes it to
 * the adapter's callback through onUserClick; the conversion runs on every click, and nothing
 * happens when no callback is set.
 */
package com.lanviza.myCollege.adapter.iTalk;

import android.view.View;

import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.util.ITalkConverter;

/**
 * 微记点击事件监听器，点击时将转换后的微记信息回调给监听器
 * 
 *
 */
final class ITalkEntityClickListener implements View.OnClickListener {
    /** ListView适配器 */
    final ITalkListAdapter adapter;

    /** 微记信息ITalkEntity类 */
    private final ITalkEntity entity;

    /**
     * 构造函数
     * 
     */
    ITalkEntityClickListener(final ITalkListAdapter adapter, final ITalkEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    /**
     * 实现View.OnClickListener接口,点击后将微记信息回调给监听器
     */
    @Override
    public final void onClick(final View v) {
        if (adapter.callback != null) {
            adapter.callback.onUserClick(ITalkConverter.toTalkInfo(entity));
        }
    }
}
