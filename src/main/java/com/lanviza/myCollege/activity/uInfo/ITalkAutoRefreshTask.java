package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListReqBean;
import com.lanviza.myCollege.dispatch.RequestManager;

/**
 * Runs one second after cached data is shown and fetches fresh items with flag "R".
 */
final class ITalkAutoRefreshTask
  implements Runnable
{
  final ITalkRefreshCallback callback;

  ITalkAutoRefreshTask(ITalkRefreshCallback paramITalkRefreshCallback)
  {
    this.callback = paramITalkRefreshCallback;
  }

  @Override
  public final void run()
  {
    this.callback.fragment.listView.setAutoRefresh();
    if (this.callback.fragment.adapter != null)
      this.callback.fragment.adapter.resetPlayback();
    MyFavoriteListReqBean localMyFavoriteListReqBean = new MyFavoriteListReqBean();
    localMyFavoriteListReqBean.setCode(17);
    localMyFavoriteListReqBean.setFvrtType("T");
    localMyFavoriteListReqBean.setUserCode(this.callback.fragment.userInfo.getUserCode());
    localMyFavoriteListReqBean.setLimitFlag("R");
    // silent is true, so an empty or failed response leaves the cached list on screen with no
    // empty or error view.
    RequestManager.getInstance().sendRequest(localMyFavoriteListReqBean, new ITalkTimeRefreshCallback(this.callback.fragment, localMyFavoriteListReqBean, true));
  }
}
