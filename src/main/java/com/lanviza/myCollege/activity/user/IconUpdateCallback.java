/*
 * Handles the reply to an avatar change on the mine page: a 200 result sets the new icon URL in
 * the shared user info, optionally adds it to the icon album, then stores the info through the
 * hosting activity and redraws the page.
 */
package com.lanviza.myCollege.activity.user;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;

/**
 * 更换头像回调
 * 
 */
final class IconUpdateCallback implements ResponseCallback
{
    private final String iconUrl;

    private final String albumFlag;

    final MineFragment2 activity;

    IconUpdateCallback(final MineFragment2 activity, final String iconUrl,
            final String albumFlag)
    {
        this.activity = activity;
        this.iconUrl = iconUrl;
        this.albumFlag = albumFlag;
    }

    @Override
    public final void onCallBack(final ResponseBean bean)
    {
        if (null != bean)
        {
            if (bean.getResCode().intValue() == 200)
            {
                // 更新头像
                activity.userInfo.setUserIcon(iconUrl);
                // Only the flag "T" appends the URL to the album; any other value, null included,
                // changes the icon alone.
                if ("T".equals(albumFlag))
                {
                    final String iconAlbum = activity.appendToIconAlbum(iconUrl);
                    activity.userInfo.setIconAlbum(iconAlbum);
                }
                // Storing comes after both fields are set, so the saved info holds icon and album
                // together.
                activity.activity.updateUserInfo(activity.userInfo);
                activity.reloadUserInfo();
            }
        }
    }

}
