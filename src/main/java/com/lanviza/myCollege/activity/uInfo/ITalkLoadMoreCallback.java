/*
 * Handles the network reply for an older page, requested by ITalkMoreCallback with limit flag "M".
 * On a 200 response with items, it appends the converted page to the shared iTalkList and calls
 * refreshList with only that page, so load-more stays on only while full pages come back. An empty
 * page turns load-more off. A failed call shows a toast if the fragment is attached; in every case
 * the existing list stays visible.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.widget.Toast;
import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListReqBean;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListResBean;
import com.lanviza.myCollege.api.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.ITalkConverter;
import com.lanviza.myCollege.widget.MyToast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class ITalkLoadMoreCallback
  implements ResponseCallback
{
  final MyFavoriteITalkFragment fragment;
  private final MyFavoriteListReqBean request;

  ITalkLoadMoreCallback(MyFavoriteITalkFragment fragment, MyFavoriteListReqBean request)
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
        this.fragment.listView.setPullRefreshEnable(true);
        ArrayList page = new ArrayList();
        Iterator iterator = talkInfos.iterator();
        while (iterator.hasNext())
        {
          ITalkInfo info = (ITalkInfo)iterator.next();
          page.add(ITalkConverter.toTalkEntity(info));
        }
        this.fragment.iTalkList.addAll(page);
        this.fragment.refreshList(false, 200, page);
        // Only full pages are saved. A page of 7 marks the end of the list and is not stored, and
        // refreshList has already turned load-more off for it.
        if (talkInfos.size() >= 20)
          RequestManager.getInstance().saveResponse(this.request, listResponse, false);
        return;
      }
      this.fragment.listView.setPullLoadEnable(false);
      this.fragment.loadView.showDataView();
      return;
    }
    // getString needs the fragment attached to its activity, so a detached fragment skips the
    // toast.
    if (this.fragment.isAdded())
      MyToast.makeText(this.fragment.activity, this.fragment.getString(R.string.tMsg_load_more_failure), Toast.LENGTH_SHORT);
    this.fragment.loadView.showDataView();
  }
}
