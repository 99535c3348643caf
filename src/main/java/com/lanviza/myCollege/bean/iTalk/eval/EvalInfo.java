/*
 * A comment on a post: who wrote it, with code, nickname and icon, the content and time, and, for
 * a reply, the id, user code and nickname of the comment answered. Extending ResponseBean means it
 * also carries code, resCode and resMsg.
 */
package com.lanviza.myCollege.bean.iTalk.eval;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

/**
 * 说说评论实体
 * @className EvalInfo
 * @package com.lanviza.myCollege.bean.iTalk.eval
 */
public class EvalInfo extends ResponseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * 评论id
	 */
	@Expose
	private String id;

	/**
	 * 说说id
	 */
	@Expose
	private Integer iTalkId;

	/**
	 * 评论人用户code
	 */
	@Expose
	private Integer userCode;

	/**
	 * 评论人昵称
	 */
	@Expose
	private String nickName;

	/**
	 * 评论人头像路径
	 */
	@Expose
	private String userIcon;

	/**
	 * 评论内容
	 */
	@Expose
	private String content;

	/**
	 * 评论时间
	 */
	@Expose
	private String time;

	/**
	 * 被回复的评论id
	 */
	@Expose
	private String replyId;

	/**
	 * 被回复人用户code
	 */
	@Expose
	private Integer replyCode;

	/**
	 * 被回复人昵称
	 */
	@Expose
	private String replyName;

	public String getId() {
		return id;
	}

	/**
	 * The comment id is a String while iTalkId and userCode are Integers, so compare ids only
	 * within the same field type.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public Integer getiTalkId() {
		return iTalkId;
	}

	public void setiTalkId(Integer iTalkId) {
		this.iTalkId = iTalkId;
	}

	public Integer getUserCode() {
		return userCode;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getUserIcon() {
		return userIcon;
	}

	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * replyId, replyCode and replyName describe the comment being answered; each stays null until
	 * set, so a plain comment can leave all three empty.
	 */
	public String getReplyId() {
		return replyId;
	}

	public void setReplyId(String replyId) {
		this.replyId = replyId;
	}

	public Integer getReplyCode() {
		return replyCode;
	}

	public void setReplyCode(Integer replyCode) {
		this.replyCode = replyCode;
	}

	public String getReplyName() {
		return replyName;
	}

	public void setReplyName(String replyName) {
		this.replyName = replyName;
	}

}
