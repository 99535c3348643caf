/*
 * Describes one entry in the list carried by ITalkPraiseListResBean, tying a praising user to an
 * iTalk. Gson fills only the @Expose fields, and a key missing from the JSON leaves its field
 * null. The time arrives as an unparsed String, so any sorting or date arithmetic must parse it
 * first.
 */
package com.lanviza.myCollege.bean.iTalk.praise;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.ResponseBean;

/**
 * @FileName PraiseInfo.java
 * @Description 点赞信息结构实体
 */
public class PraiseInfo extends ResponseBean {
	
	private static final long serialVersionUID = 1L;
	
	@Expose
	private Integer iTalkId;
	@Expose
	private String id;
	@Expose
	private String time;
	@Expose
	private Integer userCode;
	@Expose
	private String userIcon;
	public String getId() {
		return id;
	}
	public String getTime() {
		return time;
	}
	public Integer getUserCode() {
		return userCode;
	}
	public String getUserIcon() {
		return userIcon;
	}
	public Integer getiTalkId() {
		return iTalkId;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}
	public void setiTalkId(Integer iTalkId) {
		this.iTalkId = iTalkId;
	}
}
