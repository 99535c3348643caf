/*
 * Request payload naming the comment to delete by its numeric id, set through setEvalId before
 * serialization.
 */
package com.lanviza.myCollege.bean.iJob.video.eval;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * @Title: JobVideoEvalDelReqBean.java
 * @Description: iJob影像评论删除接口请求Bean
 */
public class JobVideoEvalDelReqBean extends RequestBean {

    private static final long serialVersionUID = 1L;

    /**
     * An Integer, so it stays null when unset, and Gson by default then omits it.
     */
    @Expose
    private Integer evalId; // 评论id

    public Integer getEvalId() {
        return evalId;
    }

    public void setEvalId(Integer evalId) {
        this.evalId = evalId;
    }

}
