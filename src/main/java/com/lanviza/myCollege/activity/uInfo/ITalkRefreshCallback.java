/*
 * Takes the result of requestPage("F"). A non-null response with items replaces iTalkList. In
 * either case the list is redrawn with load-more forced on once 20 or more items are held, and
 * ITalkAutoRefreshTask fetches a fresh copy one second later. A null response falls back to
 * loadFirstPage.
 */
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

final class ITalkRefreshCallback
  implements CacheCallback
{
  final MyFavoriteITalkFragment fragment;

  ITalkRefreshCallback(MyFavoriteITalkFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onResponse(ResponseBean response)
  {
    if (response != null)
    {
      List talkInfos = ((MyFavoriteListResBean)response).getiTalkList();
      // An empty delivered list keeps the current iTalkList; refreshList shows the empty view if
      // that list is null or empty.
      if (!CommonUtils.isEmptyList(talkInfos))
      {
        ArrayList talks = new ArrayList();
        Iterator iterator = talkInfos.iterator();
        while (iterator.hasNext())
        {
          ITalkInfo info = (ITalkInfo)iterator.next();
          talks.add(ITalkConverter.toTalkEntity(info));
        }
        this.fragment.iTalkList = talks;
      }
      this.fragment.listView.setPullRefreshEnable(true);
      this.fragment.refreshList(true, 200, this.fragment.iTalkList);
      this.fragment.loadView.showDataView();
      new Handler().postDelayed(new ITalkAutoRefreshTask(this), 1000L);
      return;
    }
    this.fragment.loadFirstPage();
  }
}
