package com.lanviza.myCollege.activity.uInfo;

import android.content.Intent;

import com.lanviza.myCollege.activity.iTalk.ITalkDetailActivity;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.iTalk.detail.ITalkDetailResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyProgress;

/**
 * Opens the detail screen once DetailIdHandler has fetched the full post.
 */
final class ITalkDetailCallback
  implements ResponseCallback
{
  final MyFavoriteITalkFragment fragment;

  ITalkDetailCallback(MyFavoriteITalkFragment paramMyFavoriteITalkFragment)
  {
    this.fragment = paramMyFavoriteITalkFragment;
  }

  @Override
  public final void onCallBack(ResponseBean paramResponseBean)
  {
    // The progress dialog shown by DetailIdHandler is hidden first, whatever the outcome.
    MyProgress.onCreate().hide();
    // A failed request or a missing post only closes the dialog. Nothing else is shown.
    if ((paramResponseBean != null) && (paramResponseBean.getResCode().intValue() == 200))
    {
      ITalkInfo localITalkInfo = ((ITalkDetailResBean)paramResponseBean).getiTalkInfo();
      if (localITalkInfo != null)
      {
        Intent localIntent = new Intent(this.fragment.activity, ITalkDetailActivity.class);
        localIntent.putExtra("bundle_serializable", localITalkInfo);
        localIntent.putExtra("bundle_string", "detail");
        this.fragment.startActivity(localIntent);
      }
    }
  }
}
