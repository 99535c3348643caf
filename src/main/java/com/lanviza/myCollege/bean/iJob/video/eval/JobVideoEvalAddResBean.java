/*
 * Declares nothing beyond a version id, so a parsed reply exposes only what ResponseBean holds.
 */
package com.lanviza.myCollege.bean.iJob.video.eval;

import com.lanviza.myCollege.bean.ResponseBean;

/**
 * @Title: JobVideoEvalAddResBean.java
 * @Description: iJob影像评论添加接口响应Bean
 */
public class JobVideoEvalAddResBean extends ResponseBean {

    private static final long serialVersionUID = 1L;

}
