/*
 * Handles the reply to the batch-follow request on the recommendation screen. Progress is hidden
 * first; a 200 reply shows a success toast and opens the main tab, while a null reply or any other
 * code shows a failure toast. In both cases the recommendation screen then backs out through
 * onBackPressed.
 */
package com.lanviza.myCollege.activity.uRegister;

import android.widget.Toast;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.IntentUtils;
import com.lanviza.myCollege.widget.MyToast;

final class RecommendCallback implements ResponseCallback {
    final RecommendActivity activity;

    RecommendCallback(RecommendActivity activity) {
        this.activity = activity;
    }

    /**
     * 请求后回调函数
     */
    @Override
    public final void onCallBack(ResponseBean o) {
        RecommendActivity.hideProgress();
        if (o != null && o.getResCode() == 200) {
            MyToast.makeText(activity.context, "批量关注成功", Toast.LENGTH_SHORT);
            IntentUtils.startMainTab(activity.context);
        } else {
            MyToast.makeText(activity.context, "批量关注失败", Toast.LENGTH_SHORT);
        }
        activity.onBackPressed();
    }
}
