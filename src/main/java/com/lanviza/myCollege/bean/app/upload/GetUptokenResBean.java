/*
 * Upload-token response holding the token and its deadline, both as strings with plain accessors.
 */
package com.lanviza.myCollege.bean.app.upload;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

/**
 * 获取上传凭证返回数据
 */
public class GetUptokenResBean extends ResponseBean {

    private static final long serialVersionUID = 1L;
    /**
     * The deadline is stored as the raw string received; nothing here parses it or compares it
     * with the current time.
     */
    @Expose
    private String deadline;//	截止时间
    @Expose
    private String uptoken;//	上传凭证

    public String getDeadline() {
        return deadline;
    }

    public String getUptoken() {
        return uptoken;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public void setUptoken(String uptoken) {
        this.uptoken = uptoken;
    }
}
