/*
 * Opens ITalkForwardActivity with the captured post for a signed-in user, checked through the
 * adapter's hasCurrentUser flag, and opens LoginActivity instead for anyone else.
 */
package com.lanviza.myCollege.adapter.iTalk;

import android.view.View;

import com.lanviza.myCollege.activity.iTalk.ITalkForwardActivity;
import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.util.IntentUtils;

/**
 * 转发事件监听器，点击时跳到转发页面
 * 
 *
 */
final class ITalkItemClickListener implements View.OnClickListener {
    /** ListView适配器 */
    final ITalkListAdapter adapter;

    /** 微记信息Model类 */
    private final ITalkInfo info;

    /**
     * 构造函数
     * 
     */
    ITalkItemClickListener(final ITalkListAdapter adapter, final ITalkInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    /**
     * 实现View.OnClickListener接口,点击转发按钮后跳转到转发页面
     */
    @Override
    public final void onClick(final View v) {
        if (adapter.hasCurrentUser) {
            // The post travels to the forward page as a bean extra through IntentUtils, so it is
            // the post captured when the listener was built, not one read again from the adapter.
            IntentUtils.startActivityWithBean(adapter.context, ITalkForwardActivity.class, info);
        } else {
            IntentUtils.startActivity(adapter.context, LoginActivity.class);
        }
    }
}
