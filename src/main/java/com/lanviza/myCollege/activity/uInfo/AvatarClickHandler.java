package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.listener.ITalkUserClickHandler;
import com.lanviza.myCollege.util.UserInfoLoader;

/**
 * Opens the profile of a post's author.
 */
final class AvatarClickHandler
  implements ITalkUserClickHandler
{
  final MyFavoriteITalkFragment fragment;

  AvatarClickHandler(MyFavoriteITalkFragment paramMyFavoriteITalkFragment)
  {
    this.fragment = paramMyFavoriteITalkFragment;
  }

  @Override
  public final void onUserClick(ITalkInfo paramITalkInfo)
  {
    if (paramITalkInfo != null)
    {
      Integer localInteger = paramITalkInfo.getUserCode();
      // A logged-in user sends their own user code with the author's. Otherwise null is sent as
      // the current code.
      if (this.fragment.activity.isLogin())
        UserInfoLoader.getInstance().loadUserInfoWithCurrCode(this.fragment.activity, this.fragment.userInfo.getUserCode(), localInteger);
      else
        UserInfoLoader.getInstance().loadUserInfoWithCurrCode(this.fragment.activity, null, localInteger);
    }
  }
}
