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

/**
 * Handles the cache lookup for the next page. A hit appends the cached page. A miss (null)
 * requests the page from the network, limited by the time of the last loaded item.
 */
final class ITalkMoreCallback
  implements CacheCallback
{
  final MyFavoriteITalkFragment fragment;

  ITalkMoreCallback(MyFavoriteITalkFragment paramMyFavoriteITalkFragment)
  {
    this.fragment = paramMyFavoriteITalkFragment;
  }

  @Override
  public final void onResponse(ResponseBean paramResponseBean)
  {
    if (paramResponseBean != null)
    {
      List localList1 = ((MyFavoriteListResBean)paramResponseBean).getiTalkList();
      this.fragment.listView.setPullRefreshEnable(true);
      ArrayList localArrayList = new ArrayList();
      Iterator localIterator = localList1.iterator();
      while (localIterator.hasNext())
      {
        ITalkInfo localITalkInfo = (ITalkInfo)localIterator.next();
        ITalkEntity localITalkEntity = ITalkConverter.toTalkEntity(localITalkInfo);
        localArrayList.add(localITalkEntity);
      }
      this.fragment.iTalkList.addAll(localArrayList);
      // true keeps load-more enabled whatever the size of the cached page.
      this.fragment.refreshList(true, 200, localArrayList);
      this.fragment.loadView.showDataView();
      return;
    }
    if (this.fragment.adapter != null)
      this.fragment.adapter.resetPlayback();
    MyFavoriteListReqBean localMyFavoriteListReqBean = new MyFavoriteListReqBean();
    localMyFavoriteListReqBean.setCode(17);
    localMyFavoriteListReqBean.setFvrtType("T");
    localMyFavoriteListReqBean.setUserCode(this.fragment.userInfo.getUserCode());
    localMyFavoriteListReqBean.setLimitFlag("M");
    // The limit is taken from the last item, so iTalkList must be non-empty here.
    localMyFavoriteListReqBean.setLimitTime((this.fragment.iTalkList.get(this.fragment.iTalkList.size() - 1)).getTime());
    RequestManager.getInstance().sendRequest(localMyFavoriteListReqBean, new ITalkLoadMoreCallback(this.fragment, localMyFavoriteListReqBean));
  }
}
