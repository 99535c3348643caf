/*
 * Wraps a single comment object as the request payload, which is set with setEvalInfo before the
 * bean is serialized.
 */
package com.lanviza.myCollege.bean.iJob.video.eval;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * @Title: JobVideoEvalAddReqBean.java
 * @Description: iJob影像评论添加接口请求Bean
 */
public class JobVideoEvalAddReqBean extends RequestBean {

    private static final long serialVersionUID = 1L;

    /**
     * Left null until set, and Gson by default then leaves the key out of the JSON.
     */
    @Expose
    private JobVideoEvalInfo evalInfo; // 评论信息

    public JobVideoEvalInfo getEvalInfo() {
        return evalInfo;
    }

    public void setEvalInfo(JobVideoEvalInfo evalInfo) {
        this.evalInfo = evalInfo;
    }

}
