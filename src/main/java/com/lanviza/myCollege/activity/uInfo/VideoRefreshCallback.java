/*
 * Handles a first or refreshed page of favorited job videos. After stopLoading, a 200 response
 * with items is saved with the true flag; pull-to-refresh is then enabled, the fragment's videos
 * become the response's own list, and the list is shown. An empty page disables load-more and
 * shows the empty view; a null or non-200 response shows the error view.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListReqBean;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListResBean;
import com.lanviza.myCollege.api.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;

import java.util.List;

final class VideoRefreshCallback
  implements ResponseCallback
{
  final MyFavoriteVideoFragment fragment;
  private final MyFavoriteListReqBean request;

  VideoRefreshCallback(MyFavoriteVideoFragment fragment, MyFavoriteListReqBean request)
  {
    this.fragment = fragment;
    this.request = request;
  }

  @Override
  public final void onCallBack(ResponseBean response)
  {
    MyFavoriteVideoFragment.stopLoading(this.fragment);
    if ((response != null) && (response.getResCode().intValue() == 200))
    {
      MyFavoriteListResBean listResponse = (MyFavoriteListResBean)response;
      List<JobVideoInfo> page = listResponse.getjVideoList();
      if (!CommonUtils.isEmptyList(page))
      {
        RequestManager.getInstance().saveResponse(this.request, listResponse, true);
        this.fragment.listView.setPullRefreshEnable(true);
        // The response's list is stored as it is, so VideoLoadMoreCallback later appends pages to
        // this same list object.
        this.fragment.videos = page;
        MyFavoriteVideoFragment.showList(this.fragment, false, this.fragment.videos);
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
