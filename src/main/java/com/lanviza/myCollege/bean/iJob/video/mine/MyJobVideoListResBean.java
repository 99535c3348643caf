/*
 * Reply shape holding the user's videos as a list of JobVideoInfo items.
 */
package com.lanviza.myCollege.bean.iJob.video.mine;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;

import java.util.List;

/**
 * @Title: MyJobVideoListResBean.java
 * @Description: iJob我的影像列表获取接口响应Bean
 */
public class MyJobVideoListResBean extends ResponseBean {

    private static final long serialVersionUID = 1L;

    /**
     * The list reference is stored and returned as is, and stays null if the reply lacks the key.
     */
    @Expose
    private List<JobVideoInfo> videoList; // 我的影像列表

    public List<JobVideoInfo> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<JobVideoInfo> videoList) {
        this.videoList = videoList;
    }

}
