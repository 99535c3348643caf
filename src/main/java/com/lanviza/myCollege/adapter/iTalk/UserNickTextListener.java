/*
 * Reacts to a nickname click in a comment by loading the captured user's profile through
 * UserInfoLoader, but only when the clicked text equals that user's nickname exactly, adding the
 * signed-in user's code when the adapter's hasUser flag is set.
 */
package com.lanviza.myCollege.adapter.iTalk;

import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.dialog.OnAtTextClickListener;
import com.lanviza.myCollege.util.UserInfoLoader;

/**
 * 实现"用户昵称"点击事件监听器，点击后加载用户信息
 * 
 *
 */
final class UserNickTextListener implements OnAtTextClickListener {
    /** ListView适配器实体 */
    final DetailEvalAdapter adapter;

    /** 用户实体 */
    private final UserInfo user;

    /**
     * 构造函数
     * 
     * @param user
     *            用户实体
     */
    UserNickTextListener(final DetailEvalAdapter adapter, final UserInfo user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public final void onAtTextClick(final String nick) {
        // A clicked name that differs from this user's nickname, even only in letter case, is
        // ignored.
        if (user.getNickName().equals(nick)) {
            if (adapter.hasUser) {
                UserInfoLoader.getInstance().loadUserInfoWithCurrCode(adapter.context, adapter.user.getUserCode(),
                        user.getUserCode());
            } else {
                UserInfoLoader.getInstance().loadUserInfoWithCurrCode(adapter.context, null, user.getUserCode());
            }
        }
    }
}
