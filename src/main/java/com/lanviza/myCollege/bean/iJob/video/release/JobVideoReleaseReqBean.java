/*
 * Request payload that wraps one JobVideoInfo to be published and has the same single-field layout
 * as the update request.
 */
package com.lanviza.myCollege.bean.iJob.video.release;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;

/**
 * @Title: JobVideoReleaseReqBean.java
 * @Description: iJob影像发布接口请求Bean
 */
public class JobVideoReleaseReqBean extends RequestBean {

    private static final long serialVersionUID = 1L;

    /**
     * Null until setVideoInfo is called.
     */
    @Expose
    private JobVideoInfo videoInfo; // 影像信息

    public JobVideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(JobVideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

}
