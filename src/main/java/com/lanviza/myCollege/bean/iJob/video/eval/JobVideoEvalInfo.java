/*
 * Holds one comment's data and serves both as the payload of the add request and as each element
 * of the list reply. Every instance field is marked @Expose and is reached only through plain
 * getters and setters that do no checking.
 */
package com.lanviza.myCollege.bean.iJob.video.eval;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

/**
 * @名称：JobVideoEvalInfo.java
 * @描述：评论信息Bean
 */
public class JobVideoEvalInfo extends ResponseBean {

    private static final long serialVersionUID = 1L;

    /**
     * The ids are Integer wrappers, so a key missing from parsed JSON leaves them null, and
     * unboxing one to int without a null check throws NullPointerException.
     */
    @Expose
    private Integer id; // id
    @Expose
    private Integer videoId; // 影像id
    @Expose
    private Integer userCode; // 用户id
    @Expose
    private String nickName; // 用户昵称
    @Expose
    private String schoCode; // 学校代号/竹科
    @Expose
    private String schoName; // 学校名称
    @Expose
    private String text; // 评论内容
    /**
     * Kept as the raw string from the JSON, with no date parsing or format check here.
     */
    @Expose
    private String time; // 评论时间

    public Integer getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSchoCode() {
        return schoCode;
    }

    public String getSchoName() {
        return schoName;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    public Integer getUserCode() {
        return userCode;
    }

    public Integer getVideoId() {
        return videoId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSchoCode(String schoCode) {
        this.schoCode = schoCode;
    }

    public void setSchoName(String schoName) {
        this.schoName = schoName;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserCode(Integer userCode) {
        this.userCode = userCode;
    }

    public void setVideoId(Integer videoId) {
        this.videoId = videoId;
    }

}
