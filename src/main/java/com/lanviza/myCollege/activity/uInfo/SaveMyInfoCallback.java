/*
 * Completes saving profile edits in EditMyInfoActivity. After hiding the progress, a 200 response
 * copies a non-blank pushKey into the user info, stores it through updateUserInfo, shows a toast,
 * sets RESULT_OK and closes the screen. Any other outcome only shows a failure toast and leaves
 * the screen open.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.widget.Toast;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyToast;

final class SaveMyInfoCallback
  implements ResponseCallback
{
  final EditMyInfoActivity activity;

  SaveMyInfoCallback(EditMyInfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onCallBack(ResponseBean response)
  {
    EditMyInfoActivity editInfoActivity = this.activity;
    EditMyInfoActivity.hideProgress();
    if ((response != null) && (response.getResCode().intValue() == 200))
    {
      if (!CommonUtils.isBlank(this.activity.pushKey))
        this.activity.userInfo.setPushKey(this.activity.pushKey);
      this.activity.updateUserInfo(this.activity.userInfo);
      MyToast.makeText(this.activity.context22, "保存成功", Toast.LENGTH_SHORT);
      this.activity.setResult(-1);
      this.activity.finish();
      return;
    }
    MyToast.makeText(this.activity.context22, "保存失败", Toast.LENGTH_SHORT);
  }
}
