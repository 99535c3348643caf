/*
 * Request payload selecting the video whose comments are listed, by the videoId set before
 * serialization.
 */
package com.lanviza.myCollege.bean.iJob.video.eval;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * @Title: JobVideoEvalListReqBean.java
 * @Description: iJob影像评论列表获取接口请求Bean
 */
public class JobVideoEvalListReqBean extends RequestBean {

    private static final long serialVersionUID = 1L;

    /**
     * Null when unset, and this bean does not reject a missing or non-positive id.
     */
    @Expose
    private Integer videoId; // 影像id

    public Integer getVideoId() {
        return videoId;
    }

    public void setVideoId(Integer videoId) {
        this.videoId = videoId;
    }

}
