/*
 * Reply shape for a video search, holding a total and the matching JobVideoInfo items.
 */
package com.lanviza.myCollege.bean.iJob.video.search;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iJob.video.JobVideoInfo;

import java.util.List;

/**
 * @Title: JobVideoSearchResBean.java
 * @Description: iJob影像搜索接口响应Bean
 */
public class JobVideoSearchResBean extends ResponseBean {

    private static final long serialVersionUID = 1L;

    /**
     * Filled separately from videoList, so it may differ from the list's size, and code reading
     * results should not assume they match.
     */
    @Expose
    private Integer count; // 总数
    @Expose
    private List<JobVideoInfo> videoList; // 影像列表

    public Integer getCount() {
        return count;
    }

    public List<JobVideoInfo> getVideoList() {
        return videoList;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * Stores the given reference, not a copy.
     */
    public void setVideoList(List<JobVideoInfo> videoList) {
        this.videoList = videoList;
    }

}
