/*
 * Opens the detail page of a post when its row is clicked by a signed-in user and sends anyone
 * else to the login screen. A forwarded post goes through the adapter's showITalkDetail with its
 * forward id, while an original post is converted locally and passed straight to
 * ITalkDetailActivity.
 */
package com.lanviza.myCollege.adapter.iTalk;

import android.content.Intent;
import android.view.View;

import com.lanviza.myCollege.activity.iTalk.ITalkDetailActivity;
import com.lanviza.myCollege.activity.uLogin.LoginActivity;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.util.IntentUtils;
import com.lanviza.myCollege.util.ITalkConverter;

/**
 * 微记点击事件监听器，点击时跳到微记详情页面
 * 
 *
 */
final class ForwardClickListener implements View.OnClickListener {
    /** ListView适配器 */
    final ITalkListAdapter adapter;

    /** 微记信息ITalkEntity类 */
    private final ITalkEntity entity;

    /**
     * 构造函数
     * 
     */
    ForwardClickListener(final ITalkListAdapter adapter, final ITalkEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    /**
     * 实现View.OnClickListener接口,已登录时查看微记详情，未登录时跳转到登录页面
     */
    @Override
    public final void onClick(final View v) {
        if (adapter.hasCurrentUser) {
            // A non-null forward id sends the lookup through showITalkDetail with that id instead
            // of using this entity's own content.
            if (entity.getForwdId() != null) {
                ITalkListAdapter.showITalkDetail(adapter, entity.getForwdId());
            } else {
                ITalkInfo info = ITalkConverter.toTalkInfo(entity);
                Intent intent = new Intent(adapter.context, ITalkDetailActivity.class);
                // The detail screen receives the post under "bundle_serializable" and the mode
                // "detail" under "bundle_string", the same extras ITalkDetailCallback sets.
                intent.putExtra("bundle_serializable", info);
                intent.putExtra("bundle_string", "detail");
                adapter.context.startActivity(intent);
            }
        } else {
            IntentUtils.startActivity(adapter.context, LoginActivity.class);
        }
    }
}
