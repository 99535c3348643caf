/*
 * Handles a fresh user profile for the tab activity: a 200 result with a non-null profile has its
 * friend flag cleared and the activity's push key copied in, then becomes the activity's current
 * user info, is stored, and the mine page is reloaded.
 */
package com.lanviza.myCollege.activity.user;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.user.GetUserInfoResBean;
import com.lanviza.myCollege.bean.user.UserInfo;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.JsonUtils;

final class RefreshUserInfoCallback implements ResponseCallback
{
    final ITabActivity activity;

    RefreshUserInfoCallback(final ITabActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCallBack(final ResponseBean bean)
    {
        if (null != bean)
        {
            // Any other code, a null bean or a null profile leaves the current user info in place.
            if (bean.getResCode().intValue() == 200)
            {
                final GetUserInfoResBean getUserInfoResBean =
                    (GetUserInfoResBean) bean;
                final UserInfo userinfo =
                    getUserInfoResBean.getUserInfo();
                if (null != userinfo)
                {
                    // Whatever friend flag and push key the server sent are replaced, so the
                    // stored profile carries the push key the activity already holds.
                    userinfo.setIsFirend(null);
                    userinfo.setPushKey(activity.pushKey);
                    final String msg =
                        "refreshUserInfo---------------user="
                            + JsonUtils.toJson(userinfo);
                    activity.userInfo = userinfo;
                    activity.updateUserInfo(userinfo);
                    // The page is reloaded only after the new profile is stored and passed
                    // on.
                    activity.mineFragment.reloadUserInfo();
                }
            }
        }
    }
}
