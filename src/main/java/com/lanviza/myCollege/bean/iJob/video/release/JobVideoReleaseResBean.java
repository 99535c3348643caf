/*
 * Declares nothing beyond a version id, so a parsed reply exposes only what ResponseBean holds.
 */
package com.lanviza.myCollege.bean.iJob.video.release;

import com.lanviza.myCollege.bean.ResponseBean;

/**
 * @Title: JobVideoReleaseResBean.java
 * @Description: iJob影像发布接口响应Bean
 */
public class JobVideoReleaseResBean extends ResponseBean {

    private static final long serialVersionUID = 1L;

}
