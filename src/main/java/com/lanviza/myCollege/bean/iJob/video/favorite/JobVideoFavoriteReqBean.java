/*
 * Request payload for a favorite action on a video, carrying the user, the video and an isAdd
 * flag. The flag is a String, so which values mean adding or removing is decided by whoever reads
 * it, and the bean itself does no checking.
 */
package com.lanviza.myCollege.bean.iJob.video.favorite;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * @Title: JobVideoFavoriteReqBean.java
 * @Description: 校园招聘影像收藏接口请求Bean
 */
public class JobVideoFavoriteReqBean extends RequestBean {

    private static final long serialVersionUID = 1L;

    @Expose
    private Integer userCode; // 用户id
    @Expose
    private Integer videoId; // 影像id
    @Expose
    private String isAdd; // 是否是收藏

    public String getIsAdd() {
        return isAdd;
    }

    public Integer getUserCode() {
        return userCode;
    }

    public Integer getVideoId() {
        return videoId;
    }

    public void setIsAdd(String isAdd) {
        this.isAdd = isAdd;
    }

    public void setUserCode(Integer userCode) {
        this.userCode = userCode;
    }

    public void setVideoId(Integer videoId) {
        this.videoId = videoId;
    }

}
