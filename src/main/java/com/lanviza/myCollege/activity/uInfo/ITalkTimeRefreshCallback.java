/*
 * Handles a limit-flag "R" refresh, which comes either from a user pull (silent false) or from
 * ITalkAutoRefreshTask (silent true). It ends both pull indicators. On a 200 response with items,
 * it saves the response, replaces iTalkList with a new list and redraws it. When the answer is
 * empty or failed, only a non-silent call shows the empty or error view; a silent call leaves the
 * current list on screen.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListReqBean;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListResBean;
import com.lanviza.myCollege.api.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.ITalkConverter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class ITalkTimeRefreshCallback
  implements ResponseCallback
{
  final MyFavoriteITalkFragment fragment;
  private final MyFavoriteListReqBean request;
  /**
   * True when no user asked for this refresh, so an empty or failed reply must not replace the
   * visible data.
   */
  private final boolean silent;

  ITalkTimeRefreshCallback(MyFavoriteITalkFragment fragment, MyFavoriteListReqBean request, boolean silent)
  {
    this.fragment = fragment;
    this.request = request;
    this.silent = silent;
  }

  @Override
  public final void onCallBack(ResponseBean response)
  {
    this.fragment.listView.stopRefresh();
    this.fragment.listView.stopLoadMore();
    this.fragment.listView.setRefreshTime("刚刚");
    if ((response != null) && (response.getResCode().intValue() == 200))
    {
      MyFavoriteListResBean listResponse = (MyFavoriteListResBean)response;
      List talkInfos = listResponse.getiTalkList();
      if (!CommonUtils.isEmptyList(talkInfos))
      {
        RequestManager.getInstance().saveResponse(this.request, listResponse, true);
        ArrayList talks = new ArrayList();
        Iterator iterator = talkInfos.iterator();
        while (iterator.hasNext())
        {
          ITalkInfo info = (ITalkInfo)iterator.next();
          talks.add(ITalkConverter.toTalkEntity(info));
        }
        // A new list object replaces the old one, and refreshList passes it to the adapter through
        // setEntities.
        this.fragment.iTalkList = talks;
        this.fragment.refreshList(false, 200, this.fragment.iTalkList);
        return;
      }
      if (!this.silent)
      {
        this.fragment.loadView.showEmptyView(null);
        return;
      }
    }
    else if (!this.silent)
    {
      this.fragment.loadView.showErrorView();
    }
  }
}
