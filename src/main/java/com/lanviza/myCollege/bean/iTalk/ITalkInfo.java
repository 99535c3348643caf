/*
 * Holds one iTalk post as read from or written to JSON: author details, content as text, image or
 * media, counters, the forwd fields, and praiseList of PraiseInfo items. All access goes through
 * plain getters and setters that store and return values without checks or copies. Every instance
 * field carries @Expose, so all of them take part when Gson is set to honor that annotation.
 */
package com.lanviza.myCollege.bean.iTalk;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;
import com.lanviza.myCollege.bean.iTalk.praise.PraiseInfo;

import java.util.List;

/**
 * @名称：ITalkInfo.java
 * @描述：iTalk信息Bean
 */
public class ITalkInfo extends ResponseBean {

    private static final long serialVersionUID = 1L;

    @Expose
    private Integer id; // id
    /**
     * A free String: the bean neither restricts its values nor ties them to which of image,
     * audioDur, videoIcon or mediaUrl get filled.
     */
    @Expose
    private String type; // iTalk类型
    @Expose
    private Integer userCode; // 用户id
    @Expose
    private String userIcon; // 用户头像
    @Expose
    private String image; // 图片
    /**
     * Integer, so it is null when the key is missing from the JSON.
     */
    @Expose
    private Integer audioDur; // 语音长度
    @Expose
    private String videoIcon;
    @Expose
    private String nickName; // 用户昵称
    @Expose
    private String schoCode; // 学校代号/竹科
    @Expose
    private String schoName; // 学校名称
    @Expose
    private String text; // iTalk内容
    @Expose
    private String time; // iTalk时间
    /**
     * The forwd fields are plain values with no link enforced between them, and each stays null
     * when absent from the JSON.
     */
    @Expose
    private String forwdText; // 转发iTalk内容
    @Expose
    private Integer forwdId; // 转发id
    /**
     * The counters are Integer wrappers set independently, so praiseNum is not kept equal to
     * praiseList's size, and reading any of them as int needs a null check.
     */
    @Expose
    private Integer forwdNum; // 转发数
    @Expose
    private Integer evalNum; // 评论数
    @Expose
    private Integer praiseNum; // 点赞数
    /**
     * atUser and forwdAtList are single Strings, so any list format inside them is up to whoever
     * writes and reads them.
     */
    @Expose
    private String atUser; // @用户
    @Expose
    private String forwdAtList; // 转发iTalk@用户名
    @Expose
    private String mediaUrl; // 视频/语音地址
    /**
     * Stored and returned as the same list reference.
     */
    @Expose
    private List<PraiseInfo> praiseList; // 点赞用户

    public String getAtUser() {
        return atUser;
    }

    public Integer getAudioDur() {
        return audioDur;
    }

    public Integer getEvalNum() {
        return evalNum;
    }

    public String getForwdAtList() {
        return forwdAtList;
    }

    public Integer getForwdId() {
        return forwdId;
    }

    public Integer getForwdNum() {
        return forwdNum;
    }

    public String getForwdText() {
        return forwdText;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Returns the live list, so changes a caller makes show up in this object.
     */
    public List<PraiseInfo> getPraiseList() {
        return praiseList;
    }

    public Integer getPraiseNum() {
        return praiseNum;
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

    public String getType() {
        return type;
    }

    public Integer getUserCode() {
        return userCode;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getVideoIcon() {
        return videoIcon;
    }

    public void setAtUser(String atUser) {
        this.atUser = atUser;
    }

    public void setAudioDur(Integer audioDur) {
        this.audioDur = audioDur;
    }

    public void setEvalNum(Integer evalNum) {
        this.evalNum = evalNum;
    }

    public void setForwdAtList(String forwdAtList) {
        this.forwdAtList = forwdAtList;
    }

    public void setForwdId(Integer forwdId) {
        this.forwdId = forwdId;
    }

    public void setForwdNum(Integer forwdNum) {
        this.forwdNum = forwdNum;
    }

    public void setForwdText(String forwdText) {
        this.forwdText = forwdText;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPraiseList(List<PraiseInfo> praiseList) {
        this.praiseList = praiseList;
    }

    public void setPraiseNum(Integer praiseNum) {
        this.praiseNum = praiseNum;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setUserCode(Integer userCode) {
        this.userCode = userCode;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setVideoIcon(String videoIcon) {
        this.videoIcon = videoIcon;
    }

}
