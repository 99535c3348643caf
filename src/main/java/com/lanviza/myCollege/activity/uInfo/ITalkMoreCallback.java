/*
 * Takes the result of a requestPage("M") call. A non-null response is converted, appended to
 * iTalkList and redrawn with force true, which keeps load-more on whatever the page size. A null
 * response resets playback and sends a network request for items older than the last one shown;
 * ITalkLoadMoreCallback handles that reply.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.listside.ITalkEntity;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListReqBean;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListResBean;
import com.lanviza.myCollege.api.CacheCallback;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.util.ITalkConverter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class ITalkMoreCallback
  implements CacheCallback
{
  final MyFavoriteITalkFragment fragment;

  ITalkMoreCallback(MyFavoriteITalkFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onResponse(ResponseBean response)
  {
    if (response != null)
    {
      List talkInfos = ((MyFavoriteListResBean)response).getiTalkList();
      this.fragment.listView.setPullRefreshEnable(true);
      ArrayList page = new ArrayList();
      Iterator iterator = talkInfos.iterator();
      while (iterator.hasNext())
      {
        ITalkInfo info = (ITalkInfo)iterator.next();
        ITalkEntity entity = ITalkConverter.toTalkEntity(info);
        page.add(entity);
      }
      this.fragment.iTalkList.addAll(page);
      this.fragment.refreshList(true, 200, page);
      this.fragment.loadView.showDataView();
      return;
    }
    if (this.fragment.adapter != null)
      this.fragment.adapter.resetPlayback();
    MyFavoriteListReqBean request = new MyFavoriteListReqBean();
    request.setCode(17);
    request.setFvrtType("T");
    request.setUserCode(this.fragment.userInfo.getUserCode());
    request.setLimitFlag("M");
    // Example: with 40 entities held, the time of entity 39 bounds the request.
    request.setLimitTime((this.fragment.iTalkList.get(this.fragment.iTalkList.size() - 1)).getTime());
    RequestManager.getInstance().sendRequest(request, new ITalkLoadMoreCallback(this.fragment, request));
  }
}
