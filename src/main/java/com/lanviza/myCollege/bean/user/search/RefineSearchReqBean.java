/*
 * Request for an exact user search, holding a keyword and a user ID. Both fields are exposed to
 * Gson and are set or read through plain accessors without validation.
 */
package com.lanviza.myCollege.bean.user.search;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * 精确搜索请求bean
 */
public class RefineSearchReqBean extends RequestBean {
    private static final long serialVersionUID = 1L;
    /**
     * 关键字
     */
    @Expose
    private String keyword;
    /**
     * 用户ID
     */
    @Expose
    private Integer userCode;

    public String getKeyword() {
        return keyword;
    }

    public Integer getUserCode() {
        return userCode;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * userCode is an Integer, so leaving it unset keeps it null.
     */
    public void setUserCode(Integer userCode) {
        this.userCode = userCode;
    }

}
