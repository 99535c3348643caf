/*
 * Carries the filters of an advanced user search (city code, gender, school code and a search
 * index) as a RequestBean whose @Expose-marked fields Gson can serialize. Every accessor just
 * reads or writes its field with no checks.
 */
package com.lanviza.myCollege.bean.user.search;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * 用户高级搜索请求bean
 */
public class AdvancedSearchReqBean extends RequestBean {
    private static final long serialVersionUID = 1L;
    /**
     * 城市码
     */
    @Expose
    private String cityCode;
    /**
     * 性别
     */
    @Expose
    private String gender;
    /**
     * 搜索编号
     */
    @Expose
    private Integer index;
    /**
     * 学校代码
     */
    @Expose
    private String schoCode;

    public String getCityCode() {
        return cityCode;
    }

    public String getGender() {
        return gender;
    }

    public Integer getIndex() {
        return index;
    }

    public String getSchoCode() {
        return schoCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * The index is an Integer rather than an int, so an unset index stays null, and Gson leaves
     * null fields out by default.
     */
    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setSchoCode(String schoCode) {
        this.schoCode = schoCode;
    }

}
