/*
 * Request parameters for forwarding an iTalk post. The forwd-prefixed fields describe the
 * forwarded item: its id, text and @-mention info. The other fields give the post's own text,
 * @-mentions, media, type and time, together with the user's code, nickname, icon and school.
 * Every field is a plain value with a getter and setter, and Gson writes each one under its field
 * name. Fields left unset stay null and are omitted by Gson's default serialization.
 */
package com.lanviza.myCollege.bean.iTalk.forwards;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.RequestBean;

/**
 * @desc 添加我说的转发的请求参数的实体
 */
public class ITalkForwardsReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;
	
	/**
	 * atInfo and forwdAtInfo are plain strings; any structure inside them is built and read
	 * outside this class.
	 */
	@Expose
	private String atInfo;
	/**
	 * Boxed like forwdId and userCode, so null here means the value was never set, not zero.
	 */
	@Expose
	private Integer audioDur;
	@Expose
	private String forwdAtInfo;
	
	@Expose
	private Integer forwdId;
	@Expose
	private String forwdText;
	@Expose
	private String image;
	/**
	 * image, mediaUrl and videoIcon are plain strings; this class neither loads nor checks what
	 * they point to.
	 */
	@Expose
	private String mediaUrl;
	@Expose
	private String nickName;
	@Expose
	private String schoCode;
	@Expose
	private String schoName;
	@Expose
	private String text;
	/**
	 * Held as a String rather than a date type, so the format is whatever the caller supplies;
	 * nothing here parses or checks it.
	 */
	@Expose
	private String time;
	/**
	 * A free String with no enum or check, so this class accepts any value.
	 */
	@Expose
	private String type;
	@Expose
	private Integer userCode;
	@Expose
	private String userIcon;
	@Expose
	private String videoIcon;
	
	public String getAtInfo() {
		return atInfo;
	}
	public Integer getAudioDur() {
		return audioDur;
	}
	public String getForwdAtInfo() {
		return forwdAtInfo;
	}
	
	public Integer getForwdId() {
		return forwdId;
	}
	public String getForwdText() {
		return forwdText;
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
	/**
	 * The setters assign directly with no validation, so null or empty values pass straight into
	 * the request.
	 */
	public void setAtInfo(String atInfo) {
		this.atInfo = atInfo;
	}
	public void setAudioDur(Integer audioDur) {
		this.audioDur = audioDur;
	}
	public void setForwdAtInfo(String forwdAtInfo) {
		this.forwdAtInfo = forwdAtInfo;
	}
	public void setForwdId(Integer forwdId) {
		this.forwdId = forwdId;
	}
	public void setForwdText(String forwdText) {
		this.forwdText = forwdText;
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
