/*
 * Declares nothing beyond a version id, so a parsed reply exposes only what ResponseBean holds.
 */
package com.lanviza.myCollege.bean.iJob.video.favorite;

import com.lanviza.myCollege.bean.ResponseBean;

/**
 * @Title: JobVideoFavoriteResBean.java
 * @Description: 校园招聘影像收藏接口响应Bean
 */
public class JobVideoFavoriteResBean extends ResponseBean {

    private static final long serialVersionUID = 1L;

}
