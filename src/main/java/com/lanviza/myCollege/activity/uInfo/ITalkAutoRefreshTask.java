/*
 * Posted by ITalkRefreshCallback to run one second after the delivered favorites are shown. It
 * puts the list into its auto-refresh state, resets adapter playback and sends a limit-flag "R"
 * request. The reply goes to a silent ITalkTimeRefreshCallback, so an empty or failed answer
 * leaves the shown list alone.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListReqBean;
import com.lanviza.myCollege.dispatch.RequestManager;

final class ITalkAutoRefreshTask
  implements Runnable
{
  final ITalkRefreshCallback callback;

  ITalkAutoRefreshTask(ITalkRefreshCallback callback)
  {
    this.callback = callback;
  }

  @Override
  public final void run()
  {
    this.callback.fragment.listView.setAutoRefresh();
    if (this.callback.fragment.adapter != null)
      this.callback.fragment.adapter.resetPlayback();
    MyFavoriteListReqBean request = new MyFavoriteListReqBean();
    request.setCode(17);
    request.setFvrtType("T");
    request.setUserCode(this.callback.fragment.userInfo.getUserCode());
    request.setLimitFlag("R");
    RequestManager.getInstance().sendRequest(request, new ITalkTimeRefreshCallback(this.callback.fragment, request, true));
  }
}
