/*
 * Handles a tap on an iTalk author's avatar. It passes the author's user code to UserInfoLoader,
 * along with the viewer's own user code when the host activity reports a login, or null when it
 * does not.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.listener.ITalkUserClickHandler;
import com.lanviza.myCollege.util.UserInfoLoader;

final class AvatarClickHandler
  implements ITalkUserClickHandler
{
  final MyFavoriteITalkFragment fragment;

  AvatarClickHandler(MyFavoriteITalkFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onUserClick(ITalkInfo info)
  {
    // A null item is ignored, so nothing loads.
    if (info != null)
    {
      Integer authorCode = info.getUserCode();
      if (this.fragment.activity.isLogin())
        UserInfoLoader.getInstance().loadUserInfoWithCurrCode(this.fragment.activity, this.fragment.userInfo.getUserCode(), authorCode);
      else
        UserInfoLoader.getInstance().loadUserInfoWithCurrCode(this.fragment.activity, null, authorCode);
    }
  }
}
