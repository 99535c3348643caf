/*
 * Handles a click on an "@nickname" span by finding the user in the supplied list whose nickname
 * equals the clicked text and asking UserInfoLoader to load that user's profile, adding the
 * current user's code when the adapter's hasCurrentUser flag is set.
 */
package com.lanviza.myCollege.adapter.iTalk;

import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.dialog.OnAtTextClickListener;
import com.lanviza.myCollege.util.UserInfoLoader;

import java.util.List;

/**
 * 实现"@用户昵称"点击事件监听器，点击后加载用户信息
 * 
 *
 */
final class AtNickTextListener implements OnAtTextClickListener {
    /** ListView适配器实体 */
    final ITalkListAdapter adapter;

    /** 用户列表 */
    private final List<UserInfo> users;

    /**
     * 构造函数
     * 
     * @param users
     *            用户实体列表
     */
    AtNickTextListener(final ITalkListAdapter adapter, final List<UserInfo> users) {
        this.adapter = adapter;
        this.users = users;
    }

    @Override
    public final void onAtTextClick(final String nick) {
        String atText = "OnAtTextClickListener---------@的用户昵称：" + nick;
        // Scans in list order and breaks at the first match, so with duplicate nicknames only the
        // earliest user is loaded; when nothing matches the click does nothing.
        for (UserInfo user : users) {
            if (user.getNickName().equals(nick)) {
                if (adapter.hasCurrentUser) {
                    UserInfoLoader.getInstance().loadUserInfoWithCurrCode(adapter.context, adapter.currentUser.getUserCode(),
                            user.getUserCode());
                } else {
                    UserInfoLoader.getInstance().loadUserInfoWithCurrCode(adapter.context, null, user.getUserCode());
                }
                break;
            }
        }
    }
}
