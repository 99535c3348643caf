/*
 * Handles the reply to the network request sent by loadFirstPage. It first ends any pull-refresh
 * or load-more animation. On a 200 response with items, it refills the shared iTalkList with
 * converted entities, saves the response, enables pull-to-refresh and lets refreshList set
 * load-more and show the data. An empty page disables load-more and shows the empty view; a null
 * or non-200 response shows the error view.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListReqBean;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListResBean;
import com.lanviza.myCollege.api.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.ITalkConverter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class ITalkFirstLoadCallback
  implements ResponseCallback
{
  final MyFavoriteITalkFragment fragment;
  private final MyFavoriteListReqBean request;

  ITalkFirstLoadCallback(MyFavoriteITalkFragment fragment, MyFavoriteListReqBean request)
  {
    this.fragment = fragment;
    this.request = request;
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
        // The list is cleared rather than appended to, so a reload never shows the same item
        // twice.
        if (this.fragment.iTalkList == null)
          this.fragment.iTalkList = new ArrayList();
        else
          this.fragment.iTalkList.clear();
        // Saved with true, as ITalkTimeRefreshCallback does, while load-more pages are saved with
        // false.
        RequestManager.getInstance().saveResponse(this.request, listResponse, true);
        this.fragment.listView.setPullRefreshEnable(true);
        Iterator iterator = talkInfos.iterator();
        while (iterator.hasNext())
        {
          ITalkInfo info = (ITalkInfo)iterator.next();
          ITalkEntity entity = ITalkConverter.toTalkEntity(info);
          this.fragment.iTalkList.add(entity);
        }
        // Passing false with the whole list turns load-more on only when the list holds 20 or more
        // items; for example, a first page of 12 leaves it off.
        this.fragment.refreshList(false, 200, this.fragment.iTalkList);
        this.fragment.loadView.showDataView();
        return;
      }
      this.fragment.listView.setPullLoadEnable(false);
      this.fragment.loadView.showEmptyView(null);
      return;
    }
    this.fragment.loadView.showErrorView();
  }
}
