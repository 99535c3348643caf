/*
 * Request payload asking for one user's videos, identified only by userCode, which stays null
 * until setUserCode is called.
 */
package com.lanviza.myCollege.bean.iJob.video.mine;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * @Title: MyJobVideoListReqBean.java
 * @Description: iJob我的影像列表获取接口请求Bean
 */
public class MyJobVideoListReqBean extends RequestBean {

    private static final long serialVersionUID = 1L;

    @Expose
    private Integer userCode;

    public Integer getUserCode() {
        return userCode;
    }

    public void setUserCode(Integer userCode) {
        this.userCode = userCode;
    }

}
