/*
 * Opens the poster's profile when a list row's avatar or nickname is tapped, picking the loader
 * call by view id; other ids do nothing.
 */
package com.lanviza.myCollege.adapter.iDate;

import android.view.View;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.iDate.IDateInfo;
import com.lanviza.myCollege.util.UserInfoLoader;

final class ListClickListener implements View.OnClickListener {

    final IDateListAdapter adapter;
    private IDateInfo info;

    ListClickListener(IDateListAdapter adapter, IDateInfo info) {
        super();
        this.adapter = adapter;
        this.info = info;
    }
    
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (R.id.common_userinfo_avatar == id) {
            Integer userCode = info.getUserCode();
            // With canReply set, the current user's code is sent along with the poster's;
            // otherwise null takes its place. The nickname path calls loadUserInfo with no
            // current-user code.
            if (adapter.canReply) {
                UserInfoLoader.getInstance().loadUserInfoWithCurrCode(adapter.context, adapter.currentUser.getUserCode(), userCode);
            } else {
                UserInfoLoader.getInstance().loadUserInfoWithCurrCode(adapter.context, null, userCode);
            }
        } else if (R.id.common_userinfo_nickname == id) {
            UserInfoLoader.getInstance().loadUserInfo(adapter.context, info.getUserCode());
        }
    }

}
