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

/**
 * Handles the network response for the first page requested by loadFirstPage. A non-empty page
 * replaces iTalkList's contents and is cached as a first page.
 */
final class ITalkFirstLoadCallback
  implements ResponseCallback
{
  final MyFavoriteITalkFragment fragment;
  private final MyFavoriteListReqBean request;

  ITalkFirstLoadCallback(MyFavoriteITalkFragment paramMyFavoriteITalkFragment, MyFavoriteListReqBean paramMyFavoriteListReqBean)
  {
    this.fragment = paramMyFavoriteITalkFragment;
    this.request = paramMyFavoriteListReqBean;
  }

  @Override
  public final void onCallBack(ResponseBean paramResponseBean)
  {
    // Indicators stop first so that every branch, the error branch included, clears them.
    this.fragment.listView.stopRefresh();
    this.fragment.listView.stopLoadMore();
    this.fragment.listView.setRefreshTime("刚刚");
    if ((paramResponseBean != null) && (paramResponseBean.getResCode().intValue() == 200))
    {
      MyFavoriteListResBean localMyFavoriteListResBean = (MyFavoriteListResBean)paramResponseBean;
      List localList = localMyFavoriteListResBean.getiTalkList();
      if (!CommonUtils.isEmptyList(localList))
      {
        // The existing list object is cleared and refilled rather than replaced, so any holder of
        // the same reference sees the new items.
        if (this.fragment.iTalkList == null)
          this.fragment.iTalkList = new ArrayList();
        else
          this.fragment.iTalkList.clear();
        RequestManager.getInstance().saveResponse(this.request, localMyFavoriteListResBean, true);
        this.fragment.listView.setPullRefreshEnable(true);
        Iterator localIterator = localList.iterator();
        while (localIterator.hasNext())
        {
          ITalkInfo localITalkInfo = (ITalkInfo)localIterator.next();
          ITalkEntity localITalkEntity = ITalkConverter.toTalkEntity(localITalkInfo);
          this.fragment.iTalkList.add(localITalkEntity);
        }
        // Passing false with the full list turns load-more on only when this page has 20 or more
        // items.
        this.fragment.refreshList(false, 200, this.fragment.iTalkList);
        this.fragment.loadView.showDataView();
        return;
      }
      // An empty page disables load-more and shows the empty view. The old list is left as it was.
      this.fragment.listView.setPullLoadEnable(false);
      this.fragment.loadView.showEmptyView(null);
      return;
    }
    this.fragment.loadView.showErrorView();
  }
}
