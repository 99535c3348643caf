/*
 * Handles the reply to a favorite's detail request. The progress dialog is hidden first, whatever
 * the outcome. A 200 reply then opens IDateDetailActivity with the returned item attached, while a
 * missing or failed reply shows a short toast.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.widget.Toast;

import com.lanviza.myCollege.activity.iDate.IDateDetailActivity;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iDate.IDateInfo;
import com.lanviza.myCollege.bean.iDate.detail.IDateDetailResBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.util.IntentUtils;
import com.lanviza.myCollege.widget.MyProgress;
import com.lanviza.myCollege.widget.MyToast;

final class IDateDetailCallback implements ResponseCallback {

    final MyFavoriteFragment owner;

    IDateDetailCallback(MyFavoriteFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onCallBack(ResponseBean bean) {
        MyProgress.onCreate().hide();
        if (bean != null && bean.getResCode() == 200) {
            IDateDetailResBean detailResBean = (IDateDetailResBean) bean;
            // The activity receives the freshly fetched info, not the list entry that was tapped.
            IDateInfo detailInfo = detailResBean.getiDateInfo();
            IntentUtils.startActivityWithBean(owner.activity, IDateDetailActivity.class, detailInfo);
        } else {
            MyToast.makeText(owner.activity, "约饭信息获取失败", Toast.LENGTH_SHORT);
        }
    }
}
