/*
 * Response callback that discards every reply, for requests whose outcome needs no handling; it is
 * built with a PraiseManager reference.
 */
package com.lanviza.myCollege.util;

import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.dispatch.ResponseCallback;

/**
 * 空实现的请求回调<br>
 * 此处不做处理<br>
 */
final class EmptyResponseCallback implements ResponseCallback {

    final PraiseManager owner;

    EmptyResponseCallback(PraiseManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onCallBack(ResponseBean bean) {
    }
}
