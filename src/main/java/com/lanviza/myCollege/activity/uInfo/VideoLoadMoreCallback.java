package com.lanviza.myCollege.activity.uInfo;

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

/**
 * Handles the next page of video favorites and appends it to the list already shown.
 */
final class VideoLoadMoreCallback
  implements ResponseCallback
{
  final MyFavoriteVideoFragment fragment;
  private final MyFavoriteListReqBean request;

  VideoLoadMoreCallback(MyFavoriteVideoFragment paramMyFavoriteVideoFragment, MyFavoriteListReqBean paramMyFavoriteListReqBean)
  {
    this.fragment = paramMyFavoriteVideoFragment;
    this.request = paramMyFavoriteListReqBean;
  }

  @Override
  public final void onCallBack(ResponseBean paramResponseBean)
  {
    MyFavoriteVideoFragment.stopLoading(this.fragment);
    if ((paramResponseBean != null) && (paramResponseBean.getResCode().intValue() == 200))
    {
      MyFavoriteListResBean localMyFavoriteListResBean = (MyFavoriteListResBean)paramResponseBean;
      List<JobVideoInfo> localList = localMyFavoriteListResBean.getjVideoList();
      if (!CommonUtils.isEmptyList(localList))
      {
        this.fragment.listView.setPullRefreshEnable(true);
        // Appends in place, so videos must already hold the earlier pages.
        this.fragment.videos.addAll(localList);
        MyFavoriteVideoFragment.showList(this.fragment, false, this.fragment.videos);
        // Only a full page of 20 or more is cached, and it is saved with false where the refresh
        // path passes true.
        if (localList.size() >= 20)
          RequestManager.getInstance().saveResponse(this.request, localMyFavoriteListResBean, false);
        return;
      }
      this.fragment.listView.setPullLoadEnable(false);
      this.fragment.loadView.showDataView();
      return;
    }
    // A failed page keeps the loaded items visible and only shows a toast, where the refresh path
    // shows the error view.
    if (this.fragment.isAdded())
      MyToast.makeText(this.fragment.activity, this.fragment.getString(R.string.tMsg_load_more_failure), 0);
    this.fragment.loadView.showDataView();
  }
}
