/*
 * Version-check request: the client sends its system version, platform type and own version number
 * as strings, each marked with Gson's @Expose, on top of whatever RequestBean holds.
 */
package com.lanviza.myCollege.bean.app.version;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * @ClassName: CheckVersionReqBean
 * @Description: 版本更新请求数据
 */
public class CheckVersionReqBean extends RequestBean {

    private static final long serialVersionUID = 1L;

    /**
     * 系统版本
     */
    @Expose private String display;

    /**
     * 平台类型
     */
    @Expose private String platform;

    /**
     * 版本号
     */
    @Expose private String version;

    public String getDisplay() {
        return display;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * Kept as an opaque string; the bean does no parsing or comparison of version numbers.
     */
    public String getVersion() {
        return version;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
