/*
 * Starts fetching full details for a tapped iTalk. It shows a progress dialog, builds a detail
 * request carrying the item's id, and sends it with an ITalkDetailCallback, which later hides the
 * dialog and opens the detail screen.
 */
package com.lanviza.myCollege.activity.uInfo;

import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.iTalk.detail.ITalkDetailReqBean;
import com.lanviza.myCollege.dialog.ITalkDetailClickHandler;
import com.lanviza.myCollege.dispatch.RequestManager;
import com.lanviza.myCollege.widget.MyProgress;

final class DetailIdHandler
  implements ITalkDetailClickHandler
{
  final MyFavoriteITalkFragment fragment;

  DetailIdHandler(MyFavoriteITalkFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onDetailClick(ITalkInfo info)
  {
    if (info != null)
    {
      // The dialog stays up until ITalkDetailCallback hides it, whatever the outcome.
      MyProgress.onCreate().show(this.fragment.activity, "正在获取校说信息，请稍后...", true);
      ITalkDetailReqBean detailRequest = new ITalkDetailReqBean();
      detailRequest.setCode(29);
      detailRequest.setiTalkId(info.getId());
      RequestManager.getInstance().sendRequest(detailRequest, new ITalkDetailCallback(this.fragment));
    }
  }
}
