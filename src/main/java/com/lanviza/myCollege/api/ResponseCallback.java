package com.lanviza.myCollege.api;

import com.lanviza.myCollege.bean.ResponseBean;

/**
 * 功   能：响应
 */
public interface ResponseCallback {

    /**
     * 功    能：响应回调
     * 参    数：ResponseBean
     * 返 回 值：void
     */
    public void onResponse(ResponseBean response);

}
