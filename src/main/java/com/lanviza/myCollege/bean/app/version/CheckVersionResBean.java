/*
 * Version-check response describing the newest release: its version number and description, a
 * download address, an image address, an update type and the dates it takes and loses effect, all
 * strings marked with Gson's @Expose.
 */
package com.lanviza.myCollege.bean.app.version;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

/**
 * @ClassName: CheckVersionResBean
 * @Description: 版本更新返回数据
 */
public class CheckVersionResBean extends ResponseBean {

    private static final long serialVersionUID = 1L;

    /**
     * 版本的地址  下载程序
     */
    @Expose private String apkUrl;

    /**
     * 最新版本更新描述
     */
    @Expose private String desc;

    /**
     * 失效日期
     */
    @Expose private String expDate;

    /**
     * 广告图片地址
     */
    @Expose private String imgUrl;

    /**
     * 更新类型
     */
    @Expose private String type;

    /**
     * 生效日期
     */
    @Expose private String useDate;

    /**
     * 最新版本号
     */
    @Expose private String version;

    public String getApkUrl() {
        return apkUrl;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * expDate and useDate are raw strings; any check of the current date against them happens
     * outside this bean.
     */
    public String getExpDate() {
        return expDate;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * The update type is a free string here; the bean defines no allowed values.
     */
    public String getType() {
        return type;
    }

    public String getUseDate() {
        return useDate;
    }

    /**
     * A plain string like CheckVersionReqBean.version; this bean neither parses nor orders version
     * numbers.
     */
    public String getVersion() {
        return version;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
