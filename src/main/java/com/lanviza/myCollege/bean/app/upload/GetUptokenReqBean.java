/*
 * Upload-token request that adds nothing to RequestBean but its serialVersionUID.
 */
package com.lanviza.myCollege.bean.app.upload;

import com.lanviza.myCollege.bean.RequestBean;

/**
 * 获取上传凭证请求数据
 */
public class GetUptokenReqBean extends RequestBean {
    private static final long serialVersionUID = 1L;
}
