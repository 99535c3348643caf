/*
 * Handles the server reply to sending a forward. It hides the progress indicator first, then
 * treats only a non-null bean with resCode 200 as success and finishes the activity with result
 * -1; any other reply keeps the screen open.
 */
package com.lanviza.myCollege.activity.iTalk;

import android.widget.Toast;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;
import com.lanviza.myCollege.widget.MyToast;

/**
 * ITalk转发消息发送 - 网络响应监听器
 */
final class ForwardResponseListener
implements ResponseCallback
{
    final ITalkForwardActivity activity;
    
    ForwardResponseListener(ITalkForwardActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onCallBack(ResponseBean responseBean)
    {
        ITalkForwardActivity.hideProgress();
        // A null bean counts as failure. When the bean is present, getResCode is unboxed with
        // intValue, so it must be non-null.
        if (responseBean != null && responseBean.getResCode().intValue() == 200)
        {
            // 发送成功
        	MyToast.makeText(this.activity.hostActivity, "发布成功", Toast.LENGTH_SHORT);
            this.activity.setResultAndFinish(-1);
        }
        else
        {
            // 发送失败
        	MyToast.makeText(this.activity.hostActivity, "发布失败", Toast.LENGTH_SHORT);
        }
    }
}
