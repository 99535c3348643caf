/*
 * Declares nothing beyond a version id, so a parsed reply exposes only what ResponseBean holds.
 */
package com.lanviza.myCollege.bean.iJob.video.eval;

import com.lanviza.myCollege.bean.ResponseBean;

/**
 * @Title: JobVideoEvalDelResBean.java
 * @Description: iJob影像评论删除接口响应Bean
 */
public class JobVideoEvalDelResBean extends ResponseBean {

    private static final long serialVersionUID = 1L;

}
