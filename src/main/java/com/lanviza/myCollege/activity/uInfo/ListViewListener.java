/*
 * Connects XListView's pull gestures to the fragment. Pulling up asks for an older page through
 * requestPage("M"). Pulling down sends a limit-flag "R" request whose reply a non-silent
 * ITalkTimeRefreshCallback handles.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListReqBean;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.widget.xlistview.XListView;

final class ListViewListener
  implements XListView.IXListViewListener
{
  final MyFavoriteITalkFragment fragment;

  ListViewListener(MyFavoriteITalkFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onLoadMore()
  {
    // Load-more is ignored until at least 20 items are held, the same threshold refreshList uses
    // to enable it.
    if ((this.fragment.iTalkList != null) && (this.fragment.iTalkList.size() >= 20))
      this.fragment.requestPage("M");
  }

  @Override
  public final void onRefresh()
  {
    // With nothing loaded, a pull to refresh sends no request.
    if ((this.fragment.iTalkList != null) && (this.fragment.iTalkList.size() > 0))
    {
      if (this.fragment.adapter != null)
        this.fragment.adapter.resetPlayback();
      MyFavoriteListReqBean request = new MyFavoriteListReqBean();
      request.setCode(17);
      request.setFvrtType("T");
      request.setUserCode(this.fragment.userInfo.getUserCode());
      request.setLimitFlag("R");
      RequestManager.getInstance().sendRequest(request, new ITalkTimeRefreshCallback(this.fragment, request, false));
    }
  }
}
