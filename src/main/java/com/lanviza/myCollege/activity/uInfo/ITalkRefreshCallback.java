package com.lanviza.myCollege.activity.uInfo;

import android.os.Handler;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListResBean;
import com.lanviza.myCollege.api.CacheCallback;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.ITalkConverter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Handles the cache lookup for the first page. A hit shows the cached page, then schedules a
 * network refresh after one second. A miss (null) falls back to loadFirstPage.
 */
final class ITalkRefreshCallback
  implements CacheCallback
{
  final MyFavoriteITalkFragment fragment;

  ITalkRefreshCallback(MyFavoriteITalkFragment paramMyFavoriteITalkFragment)
  {
    this.fragment = paramMyFavoriteITalkFragment;
  }

  @Override
  public final void onResponse(ResponseBean paramResponseBean)
  {
    if (paramResponseBean != null)
    {
      List localList1 = ((MyFavoriteListResBean)paramResponseBean).getiTalkList();
      // An empty cached list leaves the previous iTalkList in place.
      if (!CommonUtils.isEmptyList(localList1))
      {
        ArrayList localArrayList = new ArrayList();
        Iterator localIterator = localList1.iterator();
        while (localIterator.hasNext())
        {
          ITalkInfo localITalkInfo = (ITalkInfo)localIterator.next();
          localArrayList.add(ITalkConverter.toTalkEntity(localITalkInfo));
        }
        this.fragment.iTalkList = localArrayList;
      }
      this.fragment.listView.setPullRefreshEnable(true);
      this.fragment.refreshList(true, 200, this.fragment.iTalkList);
      this.fragment.loadView.showDataView();
      // new Handler() binds to the calling thread's looper, so this callback must run on the main
      // thread.
      new Handler().postDelayed(new ITalkAutoRefreshTask(this), 1000L);
      return;
    }
    this.fragment.loadFirstPage();
  }
}
