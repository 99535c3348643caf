/*
 * Reply that returns a JobVideoInfo under videoInfo, unlike the release reply, which declares no
 * fields of its own.
 */
package com.lanviza.myCollege.bean.iJob.video.update;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;

/**
 * @Title: JobVideoUpdateResBean.java
 * @Description: iJob影像更新接口响应Bean
 */
public class JobVideoUpdateResBean extends ResponseBean {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null if the reply JSON has no videoInfo key.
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
