/*
 * Handles the reply to an album change on the mine page: a 200 result code stores the new album
 * string in the shared user info, passes that object to the hosting activity, then redraws the
 * page.
 */
package com.lanviza.myCollege.activity.user;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;

/**
 * 更换头像回调
 *
 */
final class AlbumUpdateCallback implements ResponseCallback
{
    final MineFragment2 activity;

    private final String album;

    AlbumUpdateCallback(final MineFragment2 activity, final String album)
    {
        this.activity = activity;
        this.album = album;
    }

    @Override
    public final void onCallBack(final ResponseBean bean)
    {
        if (null != bean)
        {
            // A null bean or any other result code leaves the user info and the page untouched.
            if (bean.getResCode().intValue() == 200)
            {
                // 更新头像
                activity.userInfo.setIconAlbum(album);
                activity.activity.updateUserInfo(activity.userInfo);
                activity.reloadUserInfo();
            }
        }
    }

}
