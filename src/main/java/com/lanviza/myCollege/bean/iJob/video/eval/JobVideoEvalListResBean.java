/*
 * Reply shape for a comment listing, holding a total plus JobVideoEvalInfo items.
 */
package com.lanviza.myCollege.bean.iJob.video.eval;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

import java.util.List;

/**
 * @Title: JobVideoEvalListResBean.java
 * @Description: iJob影像评论列表获取接口响应Bean
 */
public class JobVideoEvalListResBean extends ResponseBean {

    private static final long serialVersionUID = 1L;

    /**
     * Set separately from evalList, and nothing here keeps it equal to the list size.
     */
    @Expose
    private Integer count; // 总数
    @Expose
    private List<JobVideoEvalInfo> evalList; // 评论列表

    public Integer getCount() {
        return count;
    }

    public List<JobVideoEvalInfo> getEvalList() {
        return evalList;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * Keeps the given list reference rather than a copy.
     */
    public void setEvalList(List<JobVideoEvalInfo> evalList) {
        this.evalList = evalList;
    }

}
