/*
 * Routes a click on a post's comment control: a signed-in user's click is passed, with row
 * position and post, to the adapter's refreshListener through onPraiseClick, and a guest is sent
 * to login.
 */
package com.lanviza.myCollege.adapter.iTalk;

import android.view.View;

import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.util.IntentUtils;

/**
 * 评论点击事件监听器，已登录时回调监听器，未登录时跳转到登录页面
 * 
 *
 */
final class ITalkCommentClickListener implements View.OnClickListener {
    /** ListView适配器 */
    final ITalkListAdapter adapter;

    /** 列表项点击位置 */
    private final int position;

    /** 微记信息实体类 */
    private final ITalkInfo info;

    /**
     * 构造函数
     * 
     * @param position
     *            位置
     * @param info
     *            微记信息实体类
     */
    ITalkCommentClickListener(final ITalkListAdapter adapter, final int position, final ITalkInfo info) {
        this.adapter = adapter;
        this.position = position;
        this.info = info;
    }

    @Override
    public final void onClick(final View v) {
        if (adapter.hasCurrentUser) {
            // Without a refresh listener the click is ignored even for a signed-in user.
            if (adapter.refreshListener != null) {
                adapter.refreshListener.onPraiseClick(position, info);
            }
        } else {
            IntentUtils.startActivity(adapter.context, LoginActivity.class);
        }
    }
}
