/*
 * One interaction message: the user's code, nickname and icon, the message content, type and time,
 * plus the related iTalk post's id, image, text and type. It extends ResponseBean rather than
 * standing alone, so each item also inherits whatever ResponseBean declares. Gson fills every
 * field by its name. All fields are strings except the two Integers, userCode and iTalkId.
 */
package com.lanviza.myCollege.bean.iTalk.msg;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

/**
 * @desc 我说消息实体
 */
public class MsgInfo extends ResponseBean {

	private static final long serialVersionUID = 1L;
	
	@Expose
	private String content;
	/**
	 * id is a String while iTalkId is an Integer, so the two cannot be compared without
	 * conversion.
	 */
	@Expose
	private String id;
	/**
	 * msgTime is a String, so sorting messages by it only works if its format sorts correctly as
	 * text.
	 */
	@Expose
	private String msgTime;
	@Expose
	private String nickName;
	/**
	 * type and iTalkType are separate strings, and no shared set of values is defined for them
	 * here.
	 */
	@Expose
	private String type;
	@Expose
	private Integer userCode;
	@Expose
	private String userIcon;
    /**
     * The iTalk-prefixed fields describe the related post. Their accessors come after the others
     * and keep the lowercase i, as in getiTalkId.
     */
    @Expose
    private Integer iTalkId;
    @Expose
    private String iTalkImg;
    @Expose
    private String iTalkText;
    @Expose
    private String iTalkType;
	
	public String getContent() {
		return content;
	}
	public String getId() {
		return id;
	}
	public String getMsgTime() {
		return msgTime;
	}
	public String getNickName() {
		return nickName;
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
	public void setContent(String content) {
		this.content = content;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setMsgTime(String msgTime) {
		this.msgTime = msgTime;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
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
	public Integer getiTalkId() {
		return iTalkId;
	}
	public String getiTalkImg() {
		return iTalkImg;
	}
	public String getiTalkText() {
		return iTalkText;
	}
	public String getiTalkType() {
		return iTalkType;
	}
	public void setiTalkId(Integer iTalkId) {
		this.iTalkId = iTalkId;
	}
	public void setiTalkImg(String iTalkImg) {
		this.iTalkImg = iTalkImg;
	}
	public void setiTalkText(String iTalkText) {
		this.iTalkText = iTalkText;
	}
	public void setiTalkType(String iTalkType) {
		this.iTalkType = iTalkType;
	}

	
	

}
