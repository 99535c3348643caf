/*
 * Response callback for like requests. It keeps a reference to the PraiseManager that created it
 * and takes no action on any response.
 */
package com.lanviza.myCollege.util;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;

/**
 * 请求回调
 *
 */
final class PraiseCallback implements ResponseCallback {

    final PraiseManager owner;

    PraiseCallback(PraiseManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onCallBack(ResponseBean response) {
       // 不处理返回结果
    }

}
