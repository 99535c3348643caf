/*
 * Resolves a tapped @-mention nickname to a user in the given list and asks UserInfoLoader to load
 * that user's info. The signed-in user's code is passed along only when the adapter has a user,
 * otherwise null. The list is scanned in order and only the first match is used.
 */
package com.lanviza.myCollege.adapter;

import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.dialog.OnAtTextClickListener;
import com.lanviza.myCollege.util.UserInfoLoader;

import java.util.List;

final class AtTextClickListener implements OnAtTextClickListener {

    final PersonalHomeAdapter adapter;
    /**
     * Raw list whose elements are cast to UserInfo in onAtTextClick; any other element type would
     * throw ClassCastException.
     */
    private final List users;

    AtTextClickListener(PersonalHomeAdapter adapter, List users) {
        this.adapter = adapter;
        this.users = users;
    }

    @Override
    public final void onAtTextClick(String text) {
        String msg = "OnAtTextClickListener---------@的用户昵称：" + text;
        // 循环查询是否是该话题涉及的@人
        for (UserInfo u : (List<UserInfo>) this.users) {
            // Matching is exact and case-sensitive, so "Amy" matches only a nickname of exactly
            // "Amy"; a user with a null nickname would throw here.
            if (u.getNickName().equals(text)) {
                if (adapter.hasUser) {
                    UserInfoLoader.getInstance().loadUserInfoWithCurrCode(this.adapter.context,
                            this.adapter.currentUser.getUserCode(), u.getUserCode());
                } else {
                    UserInfoLoader.getInstance().loadUserInfoWithCurrCode(this.adapter.context, null, u.getUserCode());
                }
                break;
            }
        }
    }
}
