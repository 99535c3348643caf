/*
 * Request for updating a user's profile: a province code and a city code plus a nested UserInfo
 * object, all marked @Expose so Gson can include them. The accessors store and return references
 * as given.
 */
package com.lanviza.myCollege.bean.user.update;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;
import com.lanviza.myCollege.bean.user.UserInfo;

/**
 * 修改用户资料请求bean
 */
public class UserUpdateReqBean extends RequestBean {
    private static final long serialVersionUID = 1L;
    /**
     * 城市码： String
     */
    @Expose
    private String cityCode;
    /**
     * 省码：String
     */
    @Expose
    private String provCode;
    /**
     * 用户基本信息
     */
    @Expose
    private UserInfo userInfo;

    public String getCityCode() {
        return cityCode;
    }

    public String getProvCode() {
        return provCode;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setProvCode(String provCode) {
        this.provCode = provCode;
    }

    /**
     * The UserInfo reference is kept as passed, so later changes the caller makes to that object
     * show up in this request.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
