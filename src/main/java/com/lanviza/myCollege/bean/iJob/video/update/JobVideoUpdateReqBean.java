/*
 * Request payload wrapping one JobVideoInfo for an update, laid out the same as the release
 * request, so the two differ only in type.
 */
package com.lanviza.myCollege.bean.iJob.video.update;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;

/**
 * @Title: JobVideoUpdateReqBean.java
 * @Description: iJob影像更新接口请求Bean
 */
public class JobVideoUpdateReqBean extends RequestBean {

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
