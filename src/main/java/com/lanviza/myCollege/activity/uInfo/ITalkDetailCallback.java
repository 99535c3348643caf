/*
 * Completes the detail fetch that DetailIdHandler starts. It hides the progress dialog first. Only
 * for a non-null 200 response carrying an iTalk does it open ITalkDetailActivity, with that item
 * as a serializable extra and the string "detail".
 */
package com.lanviza.myCollege.activity.uInfo;

import android.content.Intent;

import com.lanviza.myCollege.activity.iTalk.ITalkDetailActivity;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.iTalk.detail.ITalkDetailResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyProgress;

final class ITalkDetailCallback
  implements ResponseCallback
{
  final MyFavoriteITalkFragment fragment;

  ITalkDetailCallback(MyFavoriteITalkFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onCallBack(ResponseBean response)
  {
    // Hidden before the status check so that a failed call does not leave the dialog on screen.
    MyProgress.onCreate().hide();
    if ((response != null) && (response.getResCode().intValue() == 200))
    {
      // A 200 response is cast to ITalkDetailResBean; the info inside may still be null, and then
      // nothing opens.
      ITalkInfo info = ((ITalkDetailResBean)response).getiTalkInfo();
      if (info != null)
      {
        Intent intent = new Intent(this.fragment.activity, ITalkDetailActivity.class);
        intent.putExtra("bundle_serializable", info);
        intent.putExtra("bundle_string", "detail");
        this.fragment.startActivity(intent);
      }
    }
  }
}
