/*
 * Handles an older page of favorited job videos for MyFavoriteVideoFragment. After calling
 * stopLoading, a 200 response with items has them appended to the fragment's videos list, and the
 * whole list is redrawn through showList. An empty page turns load-more off, and a failure shows a
 * toast if the fragment is attached. In every non-success case the list view stays visible.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.widget.Toast;
import com.lanviza.myCollege.R;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListReqBean;
import com.lanviza.myCollege.bean.user.favorites.MyFavoriteListResBean;
import com.lanviza.myCollege.api.RequestManager;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyToast;

import java.util.List;

final class VideoLoadMoreCallback
  implements ResponseCallback
{
  final MyFavoriteVideoFragment fragment;
  private final MyFavoriteListReqBean request;

  VideoLoadMoreCallback(MyFavoriteVideoFragment fragment, MyFavoriteListReqBean request)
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
        this.fragment.listView.setPullRefreshEnable(true);
        this.fragment.videos.addAll(page);
        MyFavoriteVideoFragment.showList(this.fragment, false, this.fragment.videos);
        // Only full pages are saved, as in ITalkLoadMoreCallback; a page of 12 is shown but not
        // stored.
        if (page.size() >= 20)
          RequestManager.getInstance().saveResponse(this.request, listResponse, false);
        return;
      }
      this.fragment.listView.setPullLoadEnable(false);
      this.fragment.loadView.showDataView();
      return;
    }
    if (this.fragment.isAdded())
      MyToast.makeText(this.fragment.activity, this.fragment.getString(R.string.tMsg_load_more_failure), Toast.LENGTH_SHORT);
    this.fragment.loadView.showDataView();
  }
}
